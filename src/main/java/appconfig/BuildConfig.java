package appconfig;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.hannesdorfmann.mosby3.utils.fragment";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 303;
  public static final String VERSION_NAME = "3.0.3";
}
