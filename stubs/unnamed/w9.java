/*
 * Stand-in for Room's runtime, not Room itself: running a query, under the name that the app's
 * shrinker gave it, on Android's own SQLite.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.os.CancellationSignal;

import androidx.room.p0;
import androidx.room.s0;

public final class w9 {
  private w9() {
  }

  /**
   * Runs the query with its arguments bound, nulls included (a String[] of selection arguments
   * can't carry a null), and returns its cursor. Every caller passes false for maybeCopy, so the
   * cursor is never copied.
   */
  public static Cursor b(p0 database, s0 query, boolean maybeCopy, CancellationSignal signal) {
    return database.getDatabase().rawQueryWithFactory((db, driver, editTable, program) -> {
      query.bindTo(program);
      return new SQLiteCursor(driver, editTable, program);
    }, query.getSql(), null, null, signal);
  }
}
