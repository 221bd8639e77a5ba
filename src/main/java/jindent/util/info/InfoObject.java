package jindent.util.info;

/**
 * Information shown to the user by InfoFactory.
 */
public abstract class InfoObject {

  public abstract String getTitle();

  public abstract String getText();
}
