// Build step (run by exec-maven-plugin in generate-sources): puts each AAR's classes into target/classes, gathers the AARs'
// res folders with the rewrites that Debian's aapt v1 needs, runs aapt to make the R classes and target/resources.apk, and
// writes Robolectric's test_config.properties.
// Usage: java Prep.java <project dir> <aapt> <framework-res.apk>

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

public class Prep {
    public static void main(String[] args) throws Exception {
        // The path is made absolute so that every path handed to aapt and written into
        // test_config.properties is absolute, whatever the working directory.
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        Path classes = target.resolve("classes");
        Path resRoot = target.resolve("aar-res");
        Files.createDirectories(classes);
        // Builds the aapt v1 command. -m writes R.java into package folders under -J, -I links
        // against the framework APK, and -F writes the packaged resources. The app's own res is
        // the first -S, and each AAR's res is added as another -S below; --auto-add-overlay lets
        // those add resources the app's res lacks.
        List<String> cmd = new ArrayList<>(List.of(args[1], "package", "-f", "-m", "--auto-add-overlay",
                "-J", target.resolve("generated-sources/r").toString(),
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", args[2], "-F", target.resolve("resources.apk").toString(),
                "-S", base.resolve("src/main/res").toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        }
        // A TreeSet keeps the package names sorted and free of duplicates, so the --extra-packages
        // argument is the same on every run.
        Set<String> packages = new TreeSet<>();
        File[] aars = target.resolve("aars").toFile().listFiles((d, n) -> n.endsWith(".aar"));
        // Sorting by file name fixes the order of the -S folders and which jar's classes win when
        // two jars hold the same class.
        Arrays.sort(aars);
        for (File aar : aars) {
            // For example, appcompat-1.2.0.aar becomes appcompat-1.2.0. This name becomes the
            // AAR's folder under aar-res and is the name rewrite checks.
            String name = aar.getName().replace(".aar", "");
            Path res = resRoot.resolve(name);
            String pkg = null;
            boolean hasR = false;
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // classes.jar and every jar under libs/ are expanded straight into
                    // target/classes.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/")) {
                        byte[] b = zip.getInputStream(e).readAllBytes();
                        // Only XML is decoded, rewritten and encoded again as UTF-8; other res
                        // files such as images are copied byte for byte.
                        if (n.endsWith(".xml")) b = rewrite(name, n, new String(b, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        // The entry name keeps its res/ prefix, so files land in
                        // target/aar-res/<name>/res/..., the folder that is passed to -S below.
                        Path out = res.resolve(n);
                        Files.createDirectories(out.getParent());
                        Files.write(out, b);
                    } else if (n.equals("AndroidManifest.xml")) {
                        String m = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        // Takes the first package="..." attribute in the manifest text.
                        java.util.regex.Matcher mt = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                        if (mt.find()) pkg = mt.group(1);
                    } else if (n.equals("R.txt")) {
                        // An AAR whose R.txt is missing or empty adds no package, so aapt makes no
                        // R class for it.
                        hasR = zip.getInputStream(e).readAllBytes().length > 0;
                    }
                }
            }
            // Only an AAR that had res entries becomes a -S folder.
            if (Files.isDirectory(res.resolve("res"))) cmd.addAll(List.of("-S", res.resolve("res").toString()));
            if (hasR && pkg != null) packages.add(pkg);
        }
        // The app's own package is dropped from the list, and two packages are added whether or
        // not any AAR declared them.
        packages.remove("com.ralbevex.eConnect");
        packages.add("com.ralbevex.module.base");
        packages.add("com.ralbevex.library_emoji");
        // aapt takes a colon-separated list here, for example a.b:c.d, and writes an R class with
        // the same ids into each package.
        cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        // aapt writes the R.java files under this folder, so the folder is created before the
        // process starts.
        Files.createDirectories(target.resolve("generated-sources/r"));
        // inheritIO sends aapt's output to the build log. A non-zero exit stops the build before
        // the properties file is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Robolectric reads this file from the test classpath to find the resource APK, the
        // manifest and the package to use for R.
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.apk") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_custom_package=com.ralbevex.eConnect\n");
    }

    static void unjar(InputStream in, Path dir) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            // META-INF entries such as jar manifests are skipped so that files with the same name
            // from different jars are not copied in.
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            Path out = dir.resolve(e.getName());
            Files.createDirectories(out.getParent());
            // Copies only the bytes of the current entry. REPLACE_EXISTING lets a later jar
            // overwrite a class of the same name.
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // The three rewrites that aapt v1 needs (shared/BUILD.md).
    static String rewrite(String aar, String path, String xml) {
        if (path.startsWith("res/values")) {
            // For example, <id name="foo"/> becomes <item type="id" name="foo"/>.
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // Removes the format from attr declarations named android:..., whether format comes
            // before or after name. For example, <attr format="reference" name="android:x"/>
            // becomes <attr name="android:x"/>.
            xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                    .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        }
        if (aar.equals("material") && path.startsWith("res/layout")) {
            // "@id/foo" becomes "@+id/foo", so the layout declares the id itself. This applies
            // only when the AAR's name without .aar is exactly material.
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        return xml;
    }
}
