/*
 * Stand-in for Room's runtime, not Room itself: the database class under the name that the app's
 * shrinker gave it. Room's runtime is served only as an AAR under its real names, so this does the
 * same work on Android's own SQLite, with the members that ServerDaoImpl and the other stand-ins
 * call.
 */
package androidx.room;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

public abstract class p0 {
  private final SQLiteOpenHelper openHelper;

  /**
   * The subclass that owns the schema hands in the helper that creates it.
   */
  protected p0(SQLiteOpenHelper openHelper) {
    this.openHelper = openHelper;
  }

  /**
   * The open database; the helper creates it on first use.
   */
  public SQLiteDatabase getDatabase() {
    return openHelper.getWritableDatabase();
  }

  /**
   * The check before every DAO access: the main thread is refused, as Room refuses it.
   */
  public void b() {
    if (Looper.getMainLooper().isCurrentThread()) {
      throw new IllegalStateException("The database may not be used on the main thread");
    }
  }

  /**
   * Begins a transaction.
   */
  public void c() {
    getDatabase().beginTransaction();
  }

  /**
   * Marks the current transaction successful, so that g() commits it.
   */
  public void y() {
    getDatabase().setTransactionSuccessful();
  }

  /**
   * Ends the current transaction: committed if y() was called, rolled back otherwise.
   */
  public void g() {
    getDatabase().endTransaction();
  }
}
