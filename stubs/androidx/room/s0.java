/*
 * Stand-in for Room's runtime, not Room itself: a query and its arguments, under the name that the
 * app's shrinker gave it. w9 runs it on Android's own SQLite.
 */
package androidx.room;

import android.database.sqlite.SQLiteProgram;

import java.util.Arrays;

public final class s0 {
  private final String sql;

  private final String[] arguments;

  private s0(String sql, int argCount) {
    this.sql = sql;
    this.arguments = new String[argCount];
  }

  /**
   * A query with argCount arguments, each null until it is bound.
   */
  public static s0 R(String sql, int argCount) {
    return new s0(sql, argCount);
  }

  /**
   * Binds null to the argument at a 1-based index.
   */
  public void x(int index) {
    arguments[index - 1] = null;
  }

  /**
   * Binds text to the argument at a 1-based index.
   */
  public void q(int index, String value) {
    arguments[index - 1] = value;
  }

  /**
   * Releases the query: its arguments are dropped.
   */
  public void t0() {
    Arrays.fill(arguments, null);
  }

  public String getSql() {
    return sql;
  }

  /**
   * Binds every argument to a compiled program, nulls as SQL NULL.
   */
  public void bindTo(SQLiteProgram program) {
    for (int i = 0; i < arguments.length; i++) {
      if (arguments[i] == null) {
        program.bindNull(i + 1);
      } else {
        program.bindString(i + 1, arguments[i]);
      }
    }
  }
}
