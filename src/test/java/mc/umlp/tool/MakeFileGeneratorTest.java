/*
 * Checks a makefile generator that scans a folder of .cd models and writes one make target per
 * model, keyed by its .sym file under the output folder and prefix. Each target's prerequisites
 * are the model file and the .sym files of the models it depends on. One test runs main in a
 * separate JVM; the other drives the generator in-process, capturing the text through
 * setFileWriter and calling collectDependancies before createMakeFile.
 */
package mc.umlp.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MakeFileGeneratorTest {
  
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  
  /**
   * Creates the parent folders first, because Files.writeString fails when they are missing.
   */
  private void model(String path, String text) throws Exception {
    File file = new File(folder.getRoot(), path);
    file.getParentFile().mkdirs();
    Files.writeString(file.toPath(), text);
  }
  
  @Test
  public void mainWritesTheMakefileInTheWorkingFolder() throws Exception {
    model("models/a/A.cd", "package a;\nimport b.B;\n");
    model("models/b/B.cd", "package b;\n");
    // The child JVM reuses the test classpath, and its working directory is the temporary folder,
    // so the relative paths resolve there and the makefile lands in that folder.
    Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
        System.getProperty("java.class.path"), MakeFileGenerator.class.getName(), "models", "-out",
        "gen/").directory(folder.getRoot()).inheritIO().start();
    assertEquals(0, process.waitFor());
    List<String> lines = Files.readAllLines(new File(folder.getRoot(), "makefile").toPath());
    // The order of the targets after all: is not fixed, so either order passes.
    assertTrue(lines.contains("all: gen/_symtab/a/A.sym gen/_symtab/b/B.sym")
        || lines.contains("all: gen/_symtab/b/B.sym gen/_symtab/a/A.sym"));
    assertTrue(lines.contains("clean:"));
    // The import of b.B makes B's symbol file a prerequisite of A.
    assertTrue(lines.contains("gen/_symtab/a/A.sym: models/a/A.cd gen/_symtab/b/B.sym"));
    assertTrue(lines.contains("gen/_symtab/b/B.sym: models/b/B.cd"));
  }
  
  @Test
  public void packageImportsAndNeighboursBecomePrerequisites() throws Exception {
    model("m/p/A.cd", "package p;\nimport q.*;\nimport java.util.List;\n");
    model("m/p/B.cd", "package p;\n");
    model("m/q/C.cd", "package q;\n");
    model("m/q/D.cd", "package q;\nimported\n");
    String m = new File(folder.getRoot(), "m").getPath();
    MakeFileGenerator generator = new MakeFileGenerator(new String[] { m, "-out", "o/", "-prefix",
        "s/", "-tool", "my.Tool", "-cp", "lib" });
    StringWriter writer = new StringWriter();
    generator.setFileWriter(writer);
    generator.collectDependancies();
    generator.createMakeFile();
    String a = target(writer, "o/s/p/A.sym:");
    // The wildcard import q.* adds every model of q, and A's own source keeps the full path of m.
    for (String prerequisite : new String[] { m + "/p/A.cd", "o/s/q/C.sym", "o/s/q/D.sym" }) {
      assertTrue(a, a.contains(" " + prerequisite));
    }
    // java.util.List has no model in the folder, so it adds no prerequisite.
    assertFalse(a, a.contains("List.sym"));
    // Models of one package: one depends on the other, never both on each other.
    assertTrue(a.contains("o/s/p/B.sym") != target(writer, "o/s/p/B.sym:").contains("o/s/p/A.sym"));
    assertTrue(target(writer, "o/s/q/C.sym:").contains("D.sym") != target(writer, "o/s/q/D.sym:").contains("C.sym"));
    // The recipe starts with a tab, as make requires, and -cp and -tool become the classpath and
    // the main class.
    assertTrue(writer.toString().contains("\tjava -classpath lib my.Tool -conf mc.cfg " + m + "/p/A.cd"));
  }
  
  private String target(StringWriter writer, String start) {
    // get throws if no line starts with start, which fails the test.
    return Arrays.stream(writer.toString().split("\n")).filter(line -> line.startsWith(start)).findFirst().get();
  }
}
