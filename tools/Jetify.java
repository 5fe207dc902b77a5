// Build step (run by the pom's antrun execution before the AARs are unzipped): rewrites the given AARs,
// which were built against the old Android support library, to AndroidX with Jetifier's processor
// (com.android.tools.build.jetifier:jetifier-processor), in place.
// Usage: java -cp <jetifier-processor class path> tools/Jetify.java file.aar...

import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

@SuppressWarnings("deprecation")
public class Jetify {
    /**
     * Each argument is rewritten in place, one after another; an exception from any file ends the
     * run, leaving the AARs before it converted and the rest untouched.
     */
    public static void main(String[] args) throws Exception {
        // One processor, with Jetifier's default mapping config, is made before the loop and
        // reused for every AAR.
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        for (String arg : args) {
            File aar = new File(arg);
            // The output goes to a sibling file named after the input plus ".jetified" (lib.aar
            // gives lib.aar.jetified), so the original AAR is only replaced once the transform has
            // finished.
            File out = new File(aar.getPath() + ".jetified");
            processor.transform2(Collections.singleton(new FileMapping(aar, out)), true, false);
            // REPLACE_EXISTING is needed because the target is the original AAR, which still
            // exists; without it the move would fail with FileAlreadyExistsException.
            Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.out.println("jetified " + aar.getName());
        }
    }
}
