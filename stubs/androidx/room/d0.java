/*
 * Stand-in for Room's runtime, not Room itself: the insert adapter of one entity type, under the
 * name that the app's shrinker gave it, working on Android's own SQLite.
 */
package androidx.room;

import unnamed.ga;

public abstract class d0<T> extends v0 {
  public d0(p0 database) {
    super(database);
  }

  /**
   * Binds the fields of one entity to the parameters of d().
   */
  public abstract void g(ga statement, T entity);

  /**
   * Inserts one entity, releasing the statement whether or not the insert succeeds.
   */
  public final void h(T entity) {
    final ga statement = a();
    try {
      g(statement, entity);
      statement.executeInsert();
    } finally {
      f(statement);
    }
  }
}
