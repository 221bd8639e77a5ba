package jindent.util.info;

/**
 * Tells that the evaluation period has ended.
 */
public class TrialEndInfoObject extends InfoObject {

  public String getTitle() {
    return "Evaluation period expired";
  }

  public String getText() {
    return "Your evaluation period has expired.\n"
        + "Please install a license key to continue formatting.";
  }
}
