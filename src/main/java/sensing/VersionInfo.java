/*
 * Holds version and build-date constants; the private constructor blocks instances.
 */
package sensing;

/** Specifies version information.  */
public class VersionInfo {
  public static final String VERSION = "6.1.10";
  public static final String BUILD_DATE = "Sat Jan 30 14:11:16 EST 2021";

  private VersionInfo() {}
}
