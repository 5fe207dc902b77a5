/*
 * Plain JUnit tests of FileUtils on a temporary folder holding one directory and three files. They
 * check that listFilesFiltered keeps only what the filter accepts and orders the result, and that
 * isAncestor and getParentOrNull walk paths correctly, including paths that do not exist.
 */
package app.file;

import app.filter.CompositeFileFilter;
import app.filter.FileFilter;
import app.filter.RegexFileFilter;
import app.security.StringDecoder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The directory browser's (J09) listing: name filters, folders first, case-blind names, and the path checks. */
public class FileUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void listsFilteredEntriesFoldersFirstByNameAndChecksAncestors() throws Exception {
        File dir = tmp.getRoot();
        File zeta = new File(dir, "Zeta");
        zeta.mkdir();
        for (String name : Arrays.asList("b.MP3", "a.mp3", "notes.txt")) {
            new File(dir, name).createNewFile();
        }
        // The (?i) flag makes the match ignore case, so b.MP3 counts as audio like a.mp3.
        Pattern audio = Pattern.compile("(?i).*\\.mp3");

        // the browser's own filter (FilePickerActivity.initArguments): its pattern is a hidden string
        FileFilter app = new CompositeFileFilter(Collections.singletonList(
                new RegexFileFilter(Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})), false)));
        assertEquals(Collections.singletonList("Zeta"), names(FileUtils.listFilesFiltered(dir, app)));

        // The second argument decides whether folders must match too: false keeps Zeta and true
        // drops it. notes.txt is dropped either way.
        assertEquals(Arrays.asList("Zeta", "a.mp3", "b.MP3"),
                names(FileUtils.listFilesFiltered(dir, new RegexFileFilter(audio, false))));
        assertEquals(Arrays.asList("a.mp3", "b.MP3"),
                names(FileUtils.listFilesFiltered(dir, new RegexFileFilter(audio, true))));
        // The composite accepts only entries every filter accepts, so the lambda removes b.MP3
        // while Zeta and a.mp3 remain.
        FileFilter both = new CompositeFileFilter(Arrays.asList(
                new RegexFileFilter(audio, false), file -> !file.getName().startsWith("b")));
        assertEquals(Arrays.asList("Zeta", "a.mp3"), names(FileUtils.listFilesFiltered(dir, both)));

        File deep = new File(zeta, "x/y");
        // True for a path several levels below, even though x/y does not exist on disk.
        assertTrue(FileUtils.isAncestor(deep, dir));
        assertFalse(FileUtils.isAncestor(dir, zeta));
        // A file inside the folder is not an ancestor of a path beside it.
        assertFalse(FileUtils.isAncestor(deep, new File(dir, "a.mp3")));
        assertEquals(zeta, FileUtils.getParentOrNull(new File(zeta, "x")));
        // The root has no parent, so the result is null.
        assertNull(FileUtils.getParentOrNull(new File("/")));
    }

    private static List<String> names(List<File> files) {
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        return names;
    }
}
