/*
 * Accepts files whose whole name matches a regex, and can optionally let directories through
 * without checking them.
 */
package app.filter;

import java.io.File;
import java.util.regex.Pattern;

public class RegexFileFilter implements FileFilter {
    public final Pattern pattern;
    public final boolean filterDirectories;

    public RegexFileFilter(final Pattern pattern, final boolean filterDirectories) {
        this.pattern = pattern;
        this.filterDirectories = filterDirectories;
    }

    @Override
    public boolean accept(final File pathname) {
        // When filterDirectories is false, directories always pass. Otherwise the whole name must
        // match, so "abc" rejects "abc.mp3".
        return (pathname.isDirectory() && !filterDirectories) ||
                pattern.matcher(pathname.getName()).matches();
    }
}
