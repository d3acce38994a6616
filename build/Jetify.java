// Jetifier's job for the CO module: the SmartRefreshLayout AARs on Maven Central were compiled against the Android
// support library; a Gradle build rewrites their references to AndroidX (Jetifier). This does the same to their
// unpacked classes in target/classes. Run: java -cp asm.jar:asm-commons.jar Jetify.java DIR PACKAGE-PREFIX...
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

public class Jetify {
    /** Support library class (or package, ending in /) → AndroidX; the classes those AARs use. */
    static final Map<String, String> MAP = Map.ofEntries(
            Map.entry("android/support/annotation/", "androidx/annotation/"),
            Map.entry("android/support/v4/app/", "androidx/fragment/app/"),
            Map.entry("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
            Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
            Map.entry("android/support/v4/view/", "androidx/core/view/"),
            Map.entry("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
            Map.entry("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
            Map.entry("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
            Map.entry("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"));

    public static void main(String[] args) throws IOException {
        Path dir = Path.of(args[0]);
        List<String> prefixes = List.of(args).subList(1, args.length);
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                if (!name.startsWith("android/support/")) return name;
                String best = null;
                for (String k : MAP.keySet())
                    if ((name.equals(k) || name.startsWith(k.endsWith("/") ? k : k + "$")) && (best == null || k.length() > best.length())) best = k;
                return best == null ? name : MAP.get(best) + name.substring(best.length());
            }
        };
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                String rel = dir.relativize(f).toString().replace('\\', '/');
                if (!rel.endsWith(".class") || prefixes.stream().noneMatch(rel::startsWith)) continue;
                ClassReader r = new ClassReader(Files.readAllBytes(f));
                ClassWriter w = new ClassWriter(0);
                r.accept(new ClassRemapper(w, remapper), 0);
                Files.write(f, w.toByteArray());
            }
        }
    }
}
