/*
 * Helpers for walking folders: finding the parent, listing filtered children in sorted order, and
 * testing whether one folder contains another.
 */
package app.file;

import androidx.annotation.Nullable;

import app.filter.FileFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FileUtils {

    @Nullable
    public static File getParentOrNull(File folder) {
        // getParent() returns null for a root path, so the method also returns null at the top of
        // the tree.
        return folder.getParent() == null ? null : folder.getParentFile();
    }

    public static List<File> listFilesFiltered(File folder, FileFilter filter) {
        File[] files = folder.listFiles(filter::accept);
        // listFiles returns null when the folder is not a directory or cannot be read, and an
        // empty list is returned in that case.
        if (files == null) {
            return new ArrayList<>();
        }
        // Arrays.asList gives a fixed-size list backed by the array, so it can be sorted in place
        // but not resized.
        List<File> fileList = Arrays.asList(files);
        Collections.sort(fileList, new FileNameComparator());
        return fileList;
    }

    public static boolean isAncestor(File folder, File potentialAncestor) {
        if (!potentialAncestor.exists() || !potentialAncestor.isDirectory()) {
            return false;
        }

        // The folder itself counts as its own ancestor. Comparison uses File.equals on the paths
        // as given, walking up through getParentFile.
        File currentFolder = folder;
        while (currentFolder != null) {
            if (currentFolder.equals(potentialAncestor)) {
                return true;
            }
            currentFolder = currentFolder.getParentFile();
        }
        return false;
    }

}
