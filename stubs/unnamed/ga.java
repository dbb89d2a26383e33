/*
 * Stand-in for Room's runtime, not Room itself: a compiled statement, under the name that the app's
 * shrinker gave it, over Android's own SQLiteStatement.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class ga {
  private final SQLiteStatement statement;

  public ga(SQLiteStatement statement) {
    this.statement = statement;
  }

  /**
   * Binds a long at a 1-based index.
   */
  public void V(int index, long value) {
    statement.bindLong(index, value);
  }

  /**
   * Binds null at a 1-based index.
   */
  public void x(int index) {
    statement.bindNull(index);
  }

  /**
   * Binds text at a 1-based index.
   */
  public void q(int index, String value) {
    statement.bindString(index, value);
  }

  /**
   * Binds a double at a 1-based index.
   */
  public void z(int index, double value) {
    statement.bindDouble(index, value);
  }

  /**
   * Runs an UPDATE or DELETE and returns the number of rows it changed.
   */
  public int t() {
    return statement.executeUpdateDelete();
  }

  /**
   * Runs an INSERT and returns the new row's id.
   */
  public long executeInsert() {
    return statement.executeInsert();
  }

  public void close() {
    statement.close();
  }
}
