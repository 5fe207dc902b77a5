/*
 * Combines filters with logical AND, so a file is accepted only if every member filter accepts it.
 */
package app.filter;

import java.io.File;
import java.util.List;

public class CompositeFileFilter implements FileFilter {
    public final List<FileFilter> filters;

    public CompositeFileFilter(final List<FileFilter> filters) {
        this.filters = filters;
    }

    @Override
    public boolean accept(final File pathname) {
        // Checking stops at the first rejection, and an empty list accepts every file.
        for (final FileFilter filter : filters) {
            if (!filter.accept(pathname)) {
                return false;
            }
        }

        return true;
    }
}
