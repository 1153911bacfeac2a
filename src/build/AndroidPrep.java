import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build step, run by maven-antrun-plugin (Ant <java sourcefile=...>) at generate-sources as a single-file Java program
 * ({@code java src/build/AndroidPrep.java ...}, Java 11+), so it needs no compilation step.
 *
 * <ol>
 *   <li>Explodes every AAR that maven-dependency-plugin:copy-dependencies put under
 *       {@code target/aar/<scope>/} into {@code target/aar-exploded/<groupId>.<artifactId>/}.
 *   <li>Extracts each AAR's classes.jar (and libs/*.jar) into {@code target/classes} (test-scope
 *       AARs such as androidx.test:monitor into {@code target/test-classes}), so javac, surefire and
 *       exec see them: Maven itself never puts an AAR on a class path.
 *   <li>Runs Debian's aapt once over the app's res plus every non-test AAR's res: R.java for the app
 *       package and for every library package (--extra-packages), and a resource APK (.ap_).
 *   <li>Writes com/android/tools/test_config.properties, which Robolectric reads to find the
 *       resource APK and the manifest (binary resources mode).
 * </ol>
 *
 * <p>Arguments: basedir builddir aapt-executable framework-res.apk [extra R packages]
 */
public class AndroidPrep {

  private static final Pattern PACKAGE = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");

  public static void main(String[] args) throws Exception {
    if (args.length < 4) {
      throw new IllegalArgumentException(
          "usage: AndroidPrep basedir builddir aapt framework-res.apk [extra R packages, colon-separated]");
    }
    Path base = Paths.get(args[0]).toAbsolutePath();
    Path build = Paths.get(args[1]).toAbsolutePath();
    String aapt = args[2];
    Path framework = Paths.get(args[3]);

    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    Path appRes = base.resolve("src/main/res");
    Path appAssets = base.resolve("src/main/assets");
    Path aarDir = build.resolve("aar");
    Path exploded = build.resolve("aar-exploded");
    Path classes = build.resolve("classes");
    Path testClasses = build.resolve("test-classes");
    Path rDir = build.resolve("generated-sources/aapt");
    Path apk = build.resolve("resources.ap_");
    Path testConfig = build.resolve("generated-test-resources/robolectric");

    if (!Files.isRegularFile(framework)) {
      throw new IllegalStateException(
          framework + " is missing: apt-get install aapt android-framework-res");
    }
    String appPackage = packageOf(manifest);

    List<Path> resDirs = new ArrayList<>();
    if (Files.isDirectory(appRes)) {
      resDirs.add(appRes); // first -S wins in aapt: the app overrides its libraries
    }
    Set<String> extraPackages = new LinkedHashSet<>();
    if (args.length > 4 && !args[4].isEmpty()) {
      extraPackages.addAll(Arrays.asList(args[4].split(":"))); // vendored modules' R, made from the app's res
    }
    int count = 0;
    // copy-dependencies (useSubDirectoryPerScope) writes aar/compile, aar/runtime, aar/test, ...
    for (Path scopeDir : list(aarDir)) {
      boolean testScope = scopeDir.getFileName().toString().equals("test");
      for (Path aar : list(scopeDir)) {
        String name = aar.getFileName().toString();
        if (!name.endsWith(".aar")) {
          continue;
        }
        Path out = exploded.resolve(name.substring(0, name.length() - 4));
        Path stamp = out.resolve(".exploded");
        boolean fresh = !Files.exists(stamp)
            || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0;
        if (fresh) {
          deleteTree(out);
          unzip(aar, out, false, true);
          Files.write(stamp, new byte[0]);
        }
        Path target = testScope ? testClasses : classes;
        if (Files.isRegularFile(out.resolve("classes.jar"))) {
          unzip(out.resolve("classes.jar"), target, true, fresh);
        }
        for (Path lib : list(out.resolve("libs"))) {
          if (lib.toString().endsWith(".jar")) {
            unzip(lib, target, true, fresh);
          }
        }
        count++;
        if (testScope) {
          continue; // test-only AARs (androidx.test:monitor, ...) need classes, not resources
        }
        Path res = out.resolve("res");
        if (Files.isDirectory(res) && !list(res).isEmpty()) {
          resDirs.add(res);
        }
        Path libManifest = out.resolve("AndroidManifest.xml");
        if (Files.isRegularFile(libManifest)) {
          String p = packageOf(libManifest);
          if (!p.equals(appPackage)) {
            extraPackages.add(p);
          }
        }
      }
    }

    deleteTree(rDir);
    Files.createDirectories(rDir);
    List<String> cmd = new ArrayList<>();
    cmd.add(aapt);
    cmd.add("package");
    cmd.add("-f");
    cmd.add("-m");
    cmd.add("--auto-add-overlay");
    cmd.add("-M");
    cmd.add(manifest.toString());
    for (Path r : resDirs) {
      cmd.add("-S");
      cmd.add(r.toString());
    }
    if (Files.isDirectory(appAssets)) {
      cmd.add("-A");
      cmd.add(appAssets.toString());
    }
    cmd.add("-I");
    cmd.add(framework.toString());
    cmd.add("-J");
    cmd.add(rDir.toString());
    if (!extraPackages.isEmpty()) {
      cmd.add("--extra-packages");
      cmd.add(String.join(":", extraPackages));
    }
    cmd.add("-F");
    cmd.add(apk.toString());
    long t0 = System.nanoTime();
    Process p;
    try {
      p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    } catch (IOException e) {
      throw new IllegalStateException(
          "cannot run " + aapt + ": apt-get install aapt android-framework-res", e);
    }
    String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(String.join(" ", cmd));
      System.err.println(output);
      throw new IllegalStateException("aapt failed with exit code " + rc);
    }
    if (!output.isBlank()) {
      System.out.print(output); // aapt's warnings, if any (it is silent on the support libs 28.0.0)
    }

    Path props = testConfig.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(props.getParent());
    try (Writer w = Files.newBufferedWriter(props, StandardCharsets.ISO_8859_1)) {
      w.write("# written by src/build/AndroidPrep.java; read by Robolectric (DefaultManifestFactory)\n");
      w.write("android_merged_manifest=" + escape(manifest.toString()) + "\n");
      w.write("android_resource_apk=" + escape(apk.toString()) + "\n");
      w.write("android_custom_package=" + appPackage + "\n");
    }
    System.out.printf(
        "AndroidPrep: %d AARs, %d res dirs, R for %s + %d library packages, aapt %d ms%n",
        count, resDirs.size(), appPackage, extraPackages.size(), (System.nanoTime() - t0) / 1_000_000);
  }

  private static String packageOf(Path manifest) throws IOException {
    String xml = new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8);
    Matcher m = PACKAGE.matcher(xml);
    if (!m.find()) {
      throw new IllegalStateException("no package attribute in " + manifest);
    }
    return m.group(1);
  }

  private static List<Path> list(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) {
      return new ArrayList<>();
    }
    try (Stream<Path> s = Files.list(dir)) {
      return s.sorted().collect(Collectors.toList());
    }
  }

  /**
   * @param intoClassDir a jar going into a class directory: skip its manifest and signatures
   * @param overwrite false: keep files that an earlier build extracted (same size), so javac's and
   *     surefire's up-to-date checks don't see every library class as new on each build
   */
  private static void unzip(Path zip, Path dest, boolean intoClassDir, boolean overwrite)
      throws IOException {
    Path root = dest.toAbsolutePath().normalize();
    try (ZipFile z = new ZipFile(zip.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        String n = e.getName();
        if (intoClassDir && isJarSignatureOrManifest(n)) {
          continue;
        }
        Path f = root.resolve(n).normalize();
        if (!f.startsWith(root)) {
          throw new IOException("bad zip entry " + n + " in " + zip);
        }
        if (e.isDirectory()) {
          Files.createDirectories(f);
          continue;
        }
        if (!overwrite && Files.exists(f) && Files.size(f) == e.getSize()) {
          continue;
        }
        Files.createDirectories(f.getParent());
        try (InputStream in = z.getInputStream(e)) {
          Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  private static boolean isJarSignatureOrManifest(String n) {
    return n.equals("META-INF/MANIFEST.MF")
        || (n.startsWith("META-INF/")
            && (n.endsWith(".SF") || n.endsWith(".RSA") || n.endsWith(".DSA")));
  }

  private static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) {
      return;
    }
    try (Stream<Path> s = Files.walk(dir)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
        Files.delete(p);
      }
    }
  }

  private static String escape(String path) {
    return path.replace("\\", "\\\\").replace(":", "\\:").replace("=", "\\=");
  }
}
