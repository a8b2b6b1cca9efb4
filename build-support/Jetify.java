import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Rewrites library classes built against the pre-AndroidX support libraries (android.arch.lifecycle,
 * android.support.v4.app) to their AndroidX names, as the Android Gradle plugin's Jetifier does.
 * Koin 2.0.1's koin-android-viewmodel and koin-android-scope need it. Kotlin metadata strings are
 * rewritten too, so the Kotlin compiler sees the AndroidX types.
 * Usage: java -cp asm.jar:asm-commons.jar Jetify.java DIR...
 */
public class Jetify {
    static final String[][] MAP = {
        {"android/arch/lifecycle/", "androidx/lifecycle/"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
    };

    static String jetify(String s) {
        for (String[] m : MAP) {
            if (s.contains(m[0])) s = s.replace(m[0], m[1]);
        }
        return s;
    }

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override public String map(String internalName) { return jetify(internalName); }
            @Override public Object mapValue(Object value) {
                return value instanceof String ? jetify((String) value) : super.mapValue(value);
            }
        };
        for (String dir : args) {
            if (!Files.isDirectory(Paths.get(dir))) continue;
            List<Path> classes;
            try (Stream<Path> s = Files.walk(Paths.get(dir))) {
                classes = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path p : classes) {
                ClassReader reader = new ClassReader(Files.readAllBytes(p));
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassRemapper(writer, remapper), 0);
                Files.write(p, writer.toByteArray());
            }
        }
    }
}
