/* Stand-in for the language workbench runtime: the type of the codes that problems are reported under. */
package mc;

public interface IErrorCode {
}
