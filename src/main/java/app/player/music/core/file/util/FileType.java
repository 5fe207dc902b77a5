/*
 * Sorts a File for the directory browser: directories become DIRECTORY, and everything else,
 * including paths that no longer exist, becomes FILE.
 */
package app.player.music.core.file.util;

import java.io.File;

/**
 * Kind of an entry of the directory browser
 */
public class FileType {

    public enum Kind {
        DIRECTORY,
        FILE
    }

    public static Kind of(File file) {
        return file.isDirectory() ? Kind.DIRECTORY : Kind.FILE;
    }
}
