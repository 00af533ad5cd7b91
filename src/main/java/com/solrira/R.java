package com.solrira;

/**
 * Wrapper class for the resources directory in an Android project.
 */
public final class R {
  private R() {
  }

  public static final class mipmap {
    private mipmap() {}
    public static final int game_cursor_down = 2131623981;
    public static final int game_cursor_normal = 2131623982;
  }

  public static final class string {
    private string() {}
    public static final int app_name = 2131820638;
  }
}
