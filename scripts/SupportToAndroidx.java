/*
 * Rewrites compiled classes in place so that references to two support-library appcompat package
 * trees point at their AndroidX packages. Each command-line argument is a directory that is walked
 * for files ending in ".class". A file is rewritten only if its raw bytes contain the text
 * "android/support/v7/". The Remapper built at the start of main is shared by every file, and
 * ASM's ClassRemapper applies it to each type name while copying the class.
 */
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Build step run by android-resources.sh: rewrites the unpacked library classes that still refer to
 * the support library's appcompat to the AndroidX classes, as an Android build's Jetifier does.
 * Usage: java -cp <asm jars> SupportToAndroidx.java <classes dir>...
 */
public class SupportToAndroidx {
    /**
     * Old and new internal-name prefixes, tried in order; the first match wins. Other
     * "android/support/v7/" packages are not in this table, so their names pass through unchanged
     * even when the file is rewritten.
     */
    static final String[][] PREFIXES = {
            {"android/support/v7/app/", "androidx/appcompat/app/"},
            {"android/support/v7/view/", "androidx/appcompat/view/"},
    };

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper(Opcodes.ASM9) {
            @Override
            public String map(String internalName) {
                for (String[] p : PREFIXES) {
                    // Only the prefix is swapped. For example,
                    // "android/support/v7/app/AppCompatActivity" becomes
                    // "androidx/appcompat/app/AppCompatActivity".
                    if (internalName.startsWith(p[0])) return p[1] + internalName.substring(p[0].length());
                }
                return internalName;
            }
        };
        for (String dir : args) {
            List<Path> classes;
            // The walk stream is closed by try-with-resources and collected into a list first, so
            // files are rewritten only after the directory walk has finished.
            try (Stream<Path> files = Files.walk(Paths.get(dir))) {
                classes = files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path f : classes) {
                byte[] bytes = Files.readAllBytes(f);
                // ISO-8859-1 maps each byte to exactly one char, so this is a plain byte search of
                // the constant pool, where the ASCII prefix appears unchanged. Files without it
                // are left untouched.
                if (!new String(bytes, StandardCharsets.ISO_8859_1).contains("android/support/v7/")) continue;
                // Flags 0: max stack and frames are copied from the input with names remapped, not
                // recomputed, so ASM never needs to load other classes.
                ClassWriter out = new ClassWriter(0);
                new ClassReader(bytes).accept(new ClassRemapper(out, remapper), 0);
                Files.write(f, out.toByteArray());
            }
        }
    }
}
