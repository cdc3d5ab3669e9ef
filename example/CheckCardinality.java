/*
 * Runs each command-line argument through parsing, printing and checking. The argument is parsed
 * as one cardinality; a parse error is printed and that argument is skipped. Otherwise the tree is
 * given a root that holds the pretty printer set up with the Common printer, and the node is
 * printed. The default conditions are then split into single conditions, enabled on a check
 * visitor that walks the tree, and every report they collected is printed indented below the
 * cardinality.
 */
import interfaces2.coco.AbstractContextCondition;
import interfaces2.coco.CompositeContextCondition;
import interfaces2.coco.ContextCondition;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import mc.antlr.RecognitionException;
import mc.antlr.TokenStreamException;
import mc.ast.ASTRoot;
import mc.ast.AbstractVisitor;
import mc.ast.PrettyPrinter;
import mc.grammar.MCConcreteParser;
import mc.umlp.common._ast.ASTCardinality;
import mc.umlp.common._parser.CommonCardinalityMCConcreteParser;
import mc.umlp.common.prettyprint.CommonConcretePrettyPrinter;
import mc.umlp.ets.check.UMLPCoreCheckVisitor;
import mc.umlp.ets.check.UMLPCoreDefaultContextConditionCreator;

/**
 * Does the host's part for the language component: parses each argument as a cardinality, prints
 * it back and checks it with the default context conditions.
 */
public class CheckCardinality {
  
  public static void main(String[] args) {
    PrettyPrinter prettyPrinter = new PrettyPrinter();
    prettyPrinter.addConcretePrettyPrinter(new CommonConcretePrettyPrinter());
    for (String arg : args) {
      CommonCardinalityMCConcreteParser parser =
          CommonCardinalityMCConcreteParser.createSimpleParser(new StringReader(arg));
      parser.setParserTarget(MCConcreteParser.Parser.EOF);
      ASTCardinality cardinality;
      try {
        cardinality = parser.parse();
      }
      catch (RecognitionException | TokenStreamException e) {
        System.out.println("error: " + e.getMessage());
        continue;
      }
      cardinality.set_root(new ASTRoot(prettyPrinter));
      System.out.println(cardinality);
      
      List<ContextCondition> conditions = new ArrayList<ContextCondition>();
      // The cast assumes the creator returns a composite. Each child is cast again so that it can
      // be enabled on the visitor and asked for its reports after the run.
      CompositeContextCondition all =
          (CompositeContextCondition) UMLPCoreDefaultContextConditionCreator.createConditions();
      for (AbstractContextCondition condition : all.getChildren()) {
        conditions.add((ContextCondition) condition);
      }
      UMLPCoreCheckVisitor checker = new UMLPCoreCheckVisitor();
      checker.setEnabledConditions(conditions);
      AbstractVisitor.run(checker, cardinality);
      for (ContextCondition condition : conditions) {
        for (ContextCondition.Report report : condition.getReports()) {
          System.out.println("  " + report.getErrorCode() + ": " + report.getMessage() + " at "
              + report.getPosition());
        }
      }
    }
  }
}
