/*
 * Stand-in for Room's runtime, not Room itself: cursor helpers, under the name that the app's
 * shrinker gave them.
 */
package unnamed;

import android.database.Cursor;

public final class v9 {
  private v9() {
  }

  /**
   * The index of the named column, throwing IllegalArgumentException where there is none.
   */
  public static int e(Cursor cursor, String name) {
    return cursor.getColumnIndexOrThrow(name);
  }
}
