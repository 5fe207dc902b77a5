/*
 * A single-method test on files, made Serializable so that filters can be serialized.
 */
package app.filter;

import java.io.File;
import java.io.Serializable;

public interface FileFilter extends Serializable {
    boolean accept(File pathname);
}
