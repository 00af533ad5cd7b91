package app.database;

import android.database.CursorWindow;
import android.os.Build;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/** Provides a factory for constructing {@code CursorWindow} instances. */
public final class CursorWindowFactory {

  private CursorWindowFactory() {
    // Utility class.
  }

  /**
   * Creates and returns a new instance of {@link CursorWindow}, using the constructor that the running Android
   * version offers. Before API 15 the window is created without a name.
   *
   * @param name
   *     The name of the cursor window or {@code null} if none.
   * @param windowSizeBytes
   *     The size of the cursor window in bytes; only used from API 28 on.
   *
   * @return Returns the new cursor window, never null.
   */
  @NonNull
  public static CursorWindow createCursorWindow(@Nullable String name, long windowSizeBytes) {
    CursorWindow cursorWindow;
    // Only the API 28 constructor takes a size, so windowSizeBytes is ignored on older systems.
    if (Build.VERSION.SDK_INT >= 28) {
      cursorWindow = new CursorWindow(name, windowSizeBytes);
    } else if (Build.VERSION.SDK_INT >= 15) {
      cursorWindow = new CursorWindow(name);
    } else {
      // The pre-15 constructor takes no name, so name is dropped here.
      cursorWindow = new CursorWindow(false);
    }
    return cursorWindow;
  }
}
