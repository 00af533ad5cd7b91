package app.buildinfo;

/**
 * Compile-time constants are inlined into callers, so changing them needs callers recompiled.
 */
public final class BuildInfo {
  /** Build type name. */
  public static final String BUILD_TYPE = "release";

  /** True iff the app is a debug build as opposed to a prod build. */
  public static final boolean DEBUG = false;

  /** Application package name */
  public static final String APPLICATION_ID = "com.example.sonarapp";
}
