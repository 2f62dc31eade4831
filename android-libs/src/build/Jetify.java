import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Build step of android-libs: some served AARs (SmartRefreshLayout 2.1.0) are compiled against the old Support
 * Library. Like Android's Gradle plugin does with enableJetifier, Jetifier rewrites their references to AndroidX.
 * Usage: Jetify <folder of .aar files> <output folder>; AARs without Support Library references are copied as they are.
 */
public class Jetify {
    public static void main(String[] args) {
        File in = new File(args[0]);
        File out = new File(args[1]);
        out.mkdirs();
        Set<FileMapping> files = new HashSet<>();
        for (File aar : in.listFiles((dir, name) -> name.endsWith(".aar"))) {
            files.add(new FileMapping(aar, new File(out, aar.getName())));
        }
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        processor.transform2(files, true, false);
    }
}
