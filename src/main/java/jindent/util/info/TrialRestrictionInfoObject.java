/*
 * Supplies the fixed title and text of the notice InfoFactory shows about the evaluation version's
 * limits.
 */
package jindent.util.info;

/**
 * Tells the restrictions of the evaluation version.
 */
public class TrialRestrictionInfoObject extends InfoObject {

  public String getTitle() {
    return "Evaluation version";
  }

  public String getText() {
    // The \n breaks give three lines in the dialog or printed message.
    return "This is an evaluation version. It formats files of up to 500 lines of Java code\n"
        + "or 700 lines of C/C++ code, and the formatter note cannot be switched off.\n"
        + "Please install a license key to remove these restrictions.";
  }
}
