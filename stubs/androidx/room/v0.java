/*
 * Stand-in for Room's runtime, not Room itself: a statement with fixed SQL, under the name that the
 * app's shrinker gave it, working on Android's own SQLite.
 */
package androidx.room;

import unnamed.ga;

public abstract class v0 {
  private final p0 database;

  public v0(p0 database) {
    this.database = database;
  }

  /**
   * The statement's SQL.
   */
  public abstract String d();

  /**
   * Compiles d() on the database. The SQL is compiled here and not in the constructor, so a
   * statement that is made and never used costs nothing.
   */
  public ga a() {
    return new ga(database.getDatabase().compileStatement(d()));
  }

  /**
   * Releases a statement that a() gave.
   */
  public void f(ga statement) {
    statement.close();
  }
}
