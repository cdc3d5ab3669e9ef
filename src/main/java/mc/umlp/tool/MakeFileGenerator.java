package mc.umlp.tool;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import mc.helper.NameHelper;

/**
 * Scans model directories for import and package lines and writes a makefile whose targets build
 * each model's symbol file after those of its dependencies.
 */
public class MakeFileGenerator {
  
  public static final String MAKE_FILE_NAME = "makefile";
  
  public static final String SYMBOL_FILE_EXTENSION = ".sym";
  
  public static final String DEFAULT_PATH_PREFIX = "_symtab" + File.separator;
  
  protected String classPath;
  
  protected String currentModelpath;
  
  protected String pathPrefix;
  
  protected Map<String, Set<String>> dependancies;
  
  protected String dslTool;
  
  protected Logger logger;
  
  protected Map<String, String> model2FileName = new HashMap<String, String>();
  
  protected Set<String> modelPath = new HashSet<String>();
  
  protected Writer writer;
  
  protected String genFolder;
  
  /**
   * Main method that starts the generation of the make file.
   * 
   * @param args - Sets of packages and folder, full path and relative path.
   */
  public static void main(String[] args) {
    MakeFileGenerator gen = new MakeFileGenerator(args);
    try {
      gen.setFileWriter(new FileWriter(MAKE_FILE_NAME));
    }
    catch (IOException e) {
      gen.logger.severe(e.getMessage());
    }
    // Must run before createMakeFile, which only reads the model and dependency maps filled here.
    gen.collectDependancies();
    gen.createMakeFile();
  }
  
  /**
   * Constructor.
   * 
   * @param args - Sets of packages and folder, full path and relative path.
   */
  public MakeFileGenerator(String[] args) {
    logger = Logger.getLogger("mc.symtab.tool.MakeFile");
    dependancies = new HashMap<String, Set<String>>();
    handleArguments(args);
  }
  
  /**
   * Collect all model dependencies with the given model path
   */
  public void collectDependancies() {
    for (String mp : modelPath) {
      File f = new File(mp);
      // Set before traversal; parseFile derives model names relative to this path.
      currentModelpath = mp;
      traverseDirectory(f);
    }
  }
  
  /**
   * Output the makefile to the given writer that defines the correct
   * toolchain calls to generate the complete symbol table.
   */
  public void createMakeFile() {
    StringBuilder makeFile = new StringBuilder();
    
    makeFile
        .append("################################################################################\n");
    makeFile.append("# makefile to build model symbols in the correct order\n");
    makeFile
        .append("################################################################################\n");
    
    // First create the *all* target
    makeFile.append("all:");
    String sep = " ";
    Set<String> symbolFileNames = new HashSet<String>();
    // Order follows the hash map, so targets appear in no fixed order; make orders the builds
    // through each target's prerequisites.
    for (String model : model2FileName.keySet()) {
      makeFile.append(sep);
      String sym = getSymbolFileName(model);
      makeFile.append(sym);
      symbolFileNames.add(sym);
    }
    
    makeFile.append("\n\n");
    makeFile.append("clean:\n");
    makeFile.append("\trm");
    for (String symbol : symbolFileNames) {
      makeFile.append(sep);
      makeFile.append(symbol);
    }
    makeFile.append("\n\n");
    
    // Now, create the single, specialized targets of the make file
    for (String model : model2FileName.keySet()) {
      // First define the dependencies of the target
      makeFile.append(getSymbolFileName(model) + ": ");
      makeFile.append(model2FileName.get(model));
      
      // Every key of model2FileName needs an entry in dependancies; parseFile creates one for each
      // traversed file. An import that names no model file has no target and is left out.
      for (String dep : dependancies.get(model)) {
        if (model2FileName.containsKey(dep)) {
          makeFile.append(sep);
          makeFile.append(getSymbolFileName(dep));
        }
      }
      makeFile.append("\n");
      // Now comes the actual execution of the tool
      makeFile.append("\tjava -classpath ");
      makeFile.append(classPath);
      makeFile.append(" ");
      makeFile.append(dslTool);
      makeFile.append(" -conf mc.cfg ");
      makeFile.append(model2FileName.get(model));
      makeFile.append(" -analysis ALL parse -workflow ALL symtab -out "
          + genFolder);
      makeFile.append("\n\n");
    }
    String result = makeFile.toString();
    // On Windows this turns backslashes into forward slashes in every path, classpath included;
    // elsewhere it changes nothing.
    result = result.replace(File.separator, "/");
    // Without a writer the text is built but not written. The writer is closed afterwards, so it
    // serves one call only.
    if (writer != null) {
      try {
        writer.write(result);
        writer.close();
      }
      catch (IOException e) {
        logger.severe(e.getMessage());
      }
    }
  }
  
  /**
   * @return the writer
   */
  public Writer getFileWriter() {
    return writer;
  }
  
  /**
   * Get the model name related to a given file name.
   * 
   * @param file File that should be corresponded with a model name
   * @param modelPath Path where the actual model of the given file is stored in
   * @return The name of the model that the given file is associated with.
   */
  protected String getModelFromFilename(File file, String modelPath) {
    // Example: modelPath "models" and file "models/a/b/C.cd" give "a.b.C". The path is assumed to
    // be a prefix of the file name; the result is null when it is not contained.
    String name = file.toString();
    int pointPosition = name.lastIndexOf(".");
    int pathLength = modelPath.length();
    if (name.contains(modelPath)) {
      if (!modelPath.endsWith(File.separator)) {
        pathLength++;
      }
      if (pointPosition != -1) {
        name = name.substring(pathLength, pointPosition);
      }
      else {
        name = name.substring(pathLength);
      }
      name = name.replace(File.separator, ".");
    }
    else {
      name = null;
    }
    return name;
  }
  
  /**
   * Find all symbol for a given packagename.
   * 
   * @param packageName
   * @return symbols that are located in the same package as the model located
   *         in the item.
   */
  protected Set<String> getPackageDependancy(String packageName) {
    // Only files directly in the package directory count, not subpackages. Each found file is also
    // registered as a model.
    Set<String> dependancy = new HashSet<String>();
    String packagePath = packageName.replace(".", "/");
    for (String mp : modelPath) {
      File f = new File(mp + "/" + packagePath);
      if (f.exists() && f.isDirectory()) {
        for (File dep : f.listFiles()) {
          if (dep.isFile()) {
            String modelName = getModelFromFilename(dep, mp);
            model2FileName.put(modelName, dep.toString());
            dependancy.add(modelName);
          }
        }
      }
    }
    return dependancy;
  }
  
  /**
   * Get the name of the symbol file that is created by the given input file.
   * 
   * @param model Name of a model.
   * @return File where the symbol of the given model is/should be located in.
   */
  protected String getSymbolFileName(String model) {
    // genFolder and pathPrefix are joined without a separator, so both must end with one. Example:
    // "gen/", "_symtab/" and "a.b.C" give "gen/_symtab/a/b/C.sym".
    StringBuilder sym = new StringBuilder();
    sym.append(genFolder);
    sym.append(pathPrefix);
    sym.append(model.replace(".", File.separator));
    sym.append(SYMBOL_FILE_EXTENSION);
    return sym.toString();
  }
  
  /**
   * Parse the command line arguments and sort them into the corresponding
   * fields.
   * 
   * @param args Command line arguments
   */
  protected void handleArguments(String[] args) {
    for (int i = 0; i < args.length; i++) {
      String arg = args[i].trim();
      // -tool is taken only when a value follows; the other options always consume the next
      // argument, which must exist.
      if (arg.startsWith("-tool") && i < args.length - 1) {
        i++;
        dslTool = args[i];
      }
      else if (arg.startsWith("-cp") || arg.startsWith("-classpath")) {
        i++;
        classPath = args[i];
      }
      else if (arg.startsWith("-prefix")) {
        i++;
        pathPrefix = args[i];
      }
      else if (arg.startsWith("-out")) {
        i++;
        genFolder = args[i];
      }
      else {
        // Any other argument that is an existing directory becomes a model path; other arguments
        // add nothing.
        File f = new File(arg);
        if (f.exists() && f.isDirectory()) {
          modelPath.add(f.toString());
        }
        else if (f.exists() && NameHelper.fileExtension(f.getName()).equals("jar")) {
          // FIXME implement handling!
        }
      }
    }
    
    // Set default values
    if (dslTool == null) {
      dslTool = "mc.umlp.UMLPTool";
    }
    if (classPath == null) {
      classPath = "\"../umlpDSL/bin;../umlpDSL/lib/jgrapht-jdk1.6.jar;../MCSupport/bin;../MontiCoreFE/" +
      		"bin;../MontiCoreRE/bin;../javaDSL/bin;../MontiCoreRE/lib/mmmockobjects." +
      		"jar;../MontiCoreRE/lib/MockMaker.jar;../MontiCoreRE/lib/tools.jar;../MontiCoreFE/lib/m" +
      		"mmockobjects.jar;../MontiCoreFE/lib/MockMaker.jar;../MontiCoreFE/lib/tools.ja" +
      		"r;../MontiCore/bin;../MontiCore/lib/mmmockobjects.jar;../MontiCore/lib/MockMaker." +
      		"jar;../MontiCore/lib/tools.jar;../MontiCoreFreeMarker/bin;../MontiCoreFreeMarker/lib/freemarker.jar\"";
    }
    if (pathPrefix == null) {
      pathPrefix = DEFAULT_PATH_PREFIX;
    }
    if(genFolder == null) {
      genFolder = "gen" + File.separator;
    }
  }
  
  /**
   * Parse the given File for package names and dependencies
   * 
   * @param file File which should be parsed for dependencies
   */
  protected void parseFile(File file) {
    try (FileInputStream fis = new FileInputStream(file);
        BufferedReader reader = new BufferedReader(new InputStreamReader(fis))) {
      String line;
      
      String modelName = getModelFromFilename(file, currentModelpath);
      model2FileName.put(modelName, file.toString());
      // The set must exist before the lines are read, since import and package lines add to it.
      if (!dependancies.containsKey(modelName)) {
        dependancies.put(modelName, new HashSet<String>());
      }
      
      while ((line = reader.readLine()) != null) {
        line = line.trim();
        if (line.startsWith("import") && line.contains(";")) {
          // Import and package lines contain a semicolon, other lines are skipped; the name runs
          // from after the keyword and space to the last one.
          String name = line.substring(7, line.lastIndexOf(";")); // 7 ==
          // len("import ")
          if (name.endsWith("*")) {
            // Drops ".*": "a.b.*" becomes "a.b", and every file in that package becomes a
            // dependency.
            name = name.substring(0, name.lastIndexOf("*") - 1);
            dependancies.get(modelName).addAll(getPackageDependancy(name));
          }
          else {
            dependancies.get(modelName).add(name);
          }
        }
        else if (line.startsWith("package") && line.contains(";")) {
          // 8 == len("package ")
          String pack = line.substring(8, line.lastIndexOf(";"));
          Set<String> packageContent = getPackageDependancy(pack);
          // Other models in the same package are dependencies, but the model itself is removed so
          // its target does not depend on itself, and so is a model read before that already
          // depends on this one, so no two targets depend on each other.
          packageContent.remove(modelName);
          for (String dep : dependancies.keySet()) {
            if (dependancies.get(dep).contains(modelName)) {
              packageContent.remove(dep);
            }
          }
          dependancies.get(modelName).addAll(packageContent);
        }
      }
    }
    catch (FileNotFoundException e) {
      logger.severe(e.getMessage());
    }
    catch (IOException e) {
      logger.severe(e.getMessage());
    }
    
  }
  
  /**
   * Set the writer which should be used to generate the file.
   * 
   * @param writer The writer to set
   */
  public void setFileWriter(Writer writer) {
    this.writer = writer;
  }
  
  /**
   * Search the given path and initialize the parsing of the contained files.
   * 
   * @param directory Directory whose files should be parsed
   */
  protected void traverseDirectory(File directory) {
    for (File file : directory.listFiles()) {
      // Directories whose name contains ".svn" are skipped. The starting path must be a directory,
      // as listFiles returns null otherwise.
      if (file.isDirectory() && !file.getName().contains(".svn")) {
        traverseDirectory(file);
      }
      else if (file.isFile()) {
        parseFile(file);
      }
    }
  }
}
