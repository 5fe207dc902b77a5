/*
 * Orders files so that directories come before files, then by name ignoring case.
 */
package app.file;

import java.io.File;
import java.util.Comparator;

public class FileNameComparator implements Comparator<File> {

    @Override
    public int compare(File o1, File o2) {
        if (o1 == o2) {
            return 0;
        }

        if (o1.isDirectory() && o2.isFile()) {
            return -1;
        }

        if (o1.isFile() && o2.isDirectory()) {
            return 1;
        }

        // Two directories, two plain files, or paths that are neither all fall through to the name
        // comparison.
        return o1.getName().compareToIgnoreCase(o2.getName());
    }

}
