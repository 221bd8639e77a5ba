package jindent;

/**
 * <p>Name, version and release date of a product part, shown in the about table.</p>
 */
public class AboutInfo {

  private String name;

  private String version;

  private String releaseDate;

  public AboutInfo(String name, String version, String releaseDate) {
    this.name = name;
    this.version = version;
    this.releaseDate = releaseDate;
  }

  public String getName() {
    return name;
  }

  public String getVersion() {
    return version;
  }

  public String getReleaseDate() {
    return releaseDate;
  }

}
