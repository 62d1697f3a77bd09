/*
 * Reads "--name value" argument pairs into the shared static opt map, which every later step looks
 * up, so main must fill it first. Each listed AAR is unzipped into the work directory and
 * refreshed only when its stamp is older than the archive. Its jars are copied into the classes
 * directory, its package and R.txt are recorded, and its res folder is compiled to a .flata when
 * that is stale. Test AARs only contribute classes. The framework extension, the app resources and
 * all AAR overlays are then linked into one APK plus a symbol table, and writeLibraryRs turns that
 * table into R.java files.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by exec-maven-plugin in generate-sources (see build.md in the project notes):
 * unpacks the classes of every AAR on the (test) classpath, compiles the AAR resources and src/main/res with aapt2,
 * links them into the resource APK Robolectric loads, and writes an R.java for every AAR package (non-final, IDs from
 * the linked table). The app's own R classes are committed sources; res/values/public.xml pins their IDs.
 */
public class AndroidResources {
    static final Map<String, String> opt = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // Each flag loses its first two characters, so "--work /tmp/x" stores work=/tmp/x; an odd
        // trailing argument is ignored and a repeated flag keeps its last value.
        for (int i = 0; i + 1 < args.length; i += 2) opt.put(args[i].substring(2), args[i + 1]);
        Path work = Paths.get(opt.get("work"));
        Files.createDirectories(work.resolve("aar"));
        List<String[]> libs = new ArrayList<>();   // {package, R.txt path}
        List<String> flats = new ArrayList<>();
        for (Path aar : aars("aar-list")) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = work.resolve("aar").resolve(name);
            Path stamp = dir.resolve(".stamp");
            // The stamp is written only after a full unzip, so an interrupted extraction leaves no
            // stamp and is redone on the next run.
            if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
                deleteTree(dir);
                unzip(aar, dir, null);
                Files.writeString(stamp, "");
            }
            unpackClasses(dir, Paths.get(opt.get("classes")));
            Path res = dir.resolve("res");
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // A null pkg, from a manifest without a package attribute, is still recorded here;
            // writeLibraryRs skips it.
            if (Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0) libs.add(new String[]{pkg, dir.resolve("R.txt").toString()});
            if (!Files.isDirectory(res)) continue;
            Path flata = work.resolve("aar").resolve(name + ".flata");
            // The .flata is rebuilt whenever the AAR was re-extracted, because re-extraction gives
            // the stamp a newer time than the old archive.
            if (!Files.exists(flata) || Files.getLastModifiedTime(flata).compareTo(Files.getLastModifiedTime(stamp)) < 0) {
                expandMacros(res);
                run(opt.get("aapt2"), "compile", "--dir", res.toString(), "-o", flata.toString());
            }
            flats.add(flata.toString());
        }
        for (Path aar : aars("test-aar-list")) {
            Path dir = work.resolve("test-aar").resolve(aar.getFileName().toString());
            // Only the directory's existence is checked, so a test AAR is extracted once and not
            // refreshed afterwards.
            if (!Files.exists(dir)) unzip(aar, dir, null);
            unpackClasses(dir, Paths.get(opt.get("test-classes")));
        }
        // framework symbols of API 31+ that the API 29 framework-res.apk lacks
        Path ext = Paths.get(opt.get("framework-ext"));
        run(opt.get("aapt2"), "compile", "--dir", ext.resolve("res").toString(), "-o", work.resolve("framework-ext.flata").toString());
        run(opt.get("aapt2"), "link", "-x", "--manifest", ext.resolve("AndroidManifest.xml").toString(),
                "-o", work.resolve("framework-ext.apk").toString(), work.resolve("framework-ext.flata").toString());
        Path app = work.resolve("app.flata");
        Files.deleteIfExists(app);
        run(opt.get("aapt2"), "compile", "--dir", opt.get("res"), "-o", app.toString());
        Collections.reverse(flats);   // lowest priority first: pom order is priority order
        Path overlays = work.resolve("overlays.txt");
        // The overlay list goes through a file that aapt2 reads via the "@path" form, which keeps
        // the command line short.
        Files.writeString(overlays, String.join(" ", flats));
        // "-I" inputs only supply symbols to link against, and app.flata is given after the AAR
        // overlays so the app's resources take priority over theirs.
        run(opt.get("aapt2"), "link", "-o", opt.get("apk"), "--manifest", opt.get("manifest"),
                "-I", opt.get("framework"), "-I", work.resolve("framework-ext.apk").toString(), "--auto-add-overlay",
                "-R", "@" + overlays, "-R", app.toString(), "--output-text-symbols", opt.get("r-txt"));
        writeLibraryRs(libs, Paths.get(opt.get("r-txt")), Paths.get(opt.get("java-out")));
    }

    static List<Path> aars(String key) throws IOException {
        Path list = Paths.get(opt.get(key));
        // A missing list file yields an empty list, so the matching loop in main simply does
        // nothing.
        if (!Files.exists(list)) return List.of();
        // Entries are separated by the platform path separator; jars and directories on the same
        // classpath are dropped.
        return Arrays.stream(Files.readString(list).trim().split(File.pathSeparator))
                .filter(s -> s.endsWith(".aar")).map(Paths::get).collect(Collectors.toList());
    }

    static void unpackClasses(Path aarDir, Path classes) throws IOException {
        // The per-AAR stamp sits inside the classes directory, so once it exists the jars are not
        // copied again, even if the AAR changes.
        Path stamp = classes.resolve(".aar-" + aarDir.getFileName());
        if (Files.exists(stamp)) return;
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        if (Files.isDirectory(aarDir.resolve("libs")))
            try (Stream<Path> s = Files.list(aarDir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
        // The filter keeps everything outside META-INF, plus service registrations and
        // .kotlin_module files: "META-INF/MANIFEST.MF" is skipped, while "META-INF/services/x" is
        // kept.
        for (Path jar : jars) unzip(jar, classes, n -> !n.startsWith("META-INF/") || n.startsWith("META-INF/services/") || n.endsWith(".kotlin_module"));
        // This makes sure the directory exists for the stamp even when the AAR had no jars.
        Files.createDirectories(classes);
        Files.writeString(stamp, "");
    }

    static void unzip(Path zip, Path to, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // A null keep accepts every entry. Directory entries are skipped because each file
                // creates its own parents.
                if (e.isDirectory() || (keep != null && !keep.test(e.getName()))) continue;
                Path out = to.resolve(e.getName()).normalize();
                Files.createDirectories(out.getParent());
                // REPLACE_EXISTING lets a later jar overwrite a same-named file from an earlier
                // one.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        // Only the first package attribute found in the raw text is used.
        return m.find() ? m.group(1) : null;
    }

    /** Android 10's aapt2 has no &lt;macro&gt;: inline every @macro/NAME and drop the definitions. */
    static void expandMacros(Path res) throws IOException {
        Map<String, String> macros = new HashMap<>();
        // A body may not contain '<', and the trailing whitespace is matched so that removing a
        // definition leaves no blank gap.
        Pattern def = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        for (Path f : files) {
            Matcher m = def.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        if (macros.isEmpty()) return;
        Pattern use = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path f : files) {
            String s = Files.readString(f);
            // Files whose text never mentions "macro" are left untouched and not rewritten.
            if (!s.contains("macro")) continue;
            s = def.matcher(s).replaceAll("");
            // quoteReplacement keeps any '$' or '\' in a macro body literal.
            s = use.matcher(s).replaceAll(r -> Matcher.quoteReplacement(macros.get(r.group(1))));
            Files.writeString(f, s);
        }
    }

    static void writeLibraryRs(List<String[]> libs, Path linkedRTxt, Path out) throws IOException {
        Map<String, String> linked = new HashMap<>();   // "type name" -> value
        for (String line : Files.readAllLines(linkedRTxt)) {
            // Splitting into at most four parts keeps a styleable array's "{ ... }" whole: "int
            // string app_name 0x7f0e0001" maps "string app_name" to "0x7f0e0001".
            String[] p = line.split(" ", 4);
            if (p.length == 4) linked.put(p[1] + " " + p[2], p[3]);
        }
        Map<String, Map<String, TreeMap<String, String>>> byPkg = new TreeMap<>();
        for (String[] lib : libs) {
            // These packages, and AARs with no package, get no generated R.
            if (lib[0] == null || lib[0].equals("com.melrirex.mianchongsleep") || lib[0].equals("com.lk.baselibrary")) continue;
            Map<String, TreeMap<String, String>> types = byPkg.computeIfAbsent(lib[0], k -> new TreeMap<>());
            for (String line : Files.readAllLines(Paths.get(lib[1]))) {
                String[] p = line.split(" ", 4);
                if (p.length < 4) continue;
                String v = linked.get(p[1] + " " + p[2]);
                if (v == null) { System.err.println("warning: " + lib[0] + " " + p[1] + "/" + p[2] + " is not in the linked table"); continue; }
                // Values come from the linked table rather than the AAR's own R.txt, so the IDs
                // match the built APK. The TreeMaps keep types and fields sorted by name.
                types.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], (p[0].equals("int[]") ? "int[] " : "int ") + p[2] + " = " + v);
            }
        }
        for (var e : byPkg.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (var t : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String f : t.getValue().values()) sb.append("    public static ").append(f).append(";\n");
                sb.append("  }\n");
            }
            // The package name becomes a directory path, e.g. a.b gives out/a/b/R.java.
            Path file = out.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, sb.append("}\n"));
        }
    }

    static void run(String... cmd) throws Exception {
        System.out.println(String.join(" ", cmd));
        // inheritIO sends the tool's output and errors to this process's console.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit throws and so stops main at that step.
        if (p.waitFor() != 0) throw new IllegalStateException("failed (" + p.exitValue() + "): " + String.join(" ", cmd));
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        // Reverse path order deletes children before their parents; failed deletes are ignored.
        try (Stream<Path> s = Files.walk(dir)) { s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
    }
}
