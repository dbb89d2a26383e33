/*
 * Concrete Room database. Room calls createOpenHelper to build the SQLite helper, whose callback
 * creates server_table when the file is first made. Room also calls createInvalidationTracker to
 * watch that table. Once onOpen has stored the open connection, serverDao hands every caller the
 * same ServerDaoImpl, built lazily against this instance.
 */
package com.zentetro.hotspot.zentetro.roomdatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The ServerDatabase that Room's databaseBuilder finds by this name: it creates server_table and
 * hands out one ServerDaoImpl.
 */
public final class ServerDatabase_Impl extends ServerDatabase {
  private ServerDao serverDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The factory, context and file name all come from the configuration that databaseBuilder
    // assembled, so the name passed to the builder decides which file is opened.
    return configuration.sqliteOpenHelperFactory.create(
        SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(new SupportSQLiteOpenHelper.Callback(1) {
              @Override
              public void onCreate(SupportSQLiteDatabase db) {
                // The columns of ServerDaoImpl's INSERT, in that order.
                db.execSQL("CREATE TABLE IF NOT EXISTS `server_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hostName` TEXT, `ip` TEXT, `score` TEXT, `ping` TEXT, `speed` TEXT, `countryLong` TEXT, `countryShort` TEXT, `numVpnSessions` TEXT, `uptime` TEXT, `totalUsers` TEXT, `totalTraffic` TEXT, `logType` TEXT, `operator` TEXT, `message` TEXT, `configData` TEXT, `quality` INTEGER NOT NULL, `city` TEXT, `type` INTEGER NOT NULL, `regionName` TEXT, `lat` REAL, `lon` REAL)");
              }

              @Override
              public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                // There is one version, so there is nothing to migrate.
              }

              @Override
              public void onOpen(SupportSQLiteDatabase db) {
                // Room counts the database open, and closes it, once it holds it here.
                mDatabase = db;
                // Starts the tracker made by createInvalidationTracker on this connection, so it
                // can follow writes to server_table.
                internalInitInvalidationTracker(db);
              }
            })
            .build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists the only table whose changes Room tracks; a table left out here would not be watched.
    return new InvalidationTracker(this, "server_table");
  }

  @Override
  public void clearAllTables() {
    // Removes every row but keeps the table; with AUTOINCREMENT, SQLite does not reuse ids after a
    // DELETE, so new rows still get higher ids.
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `server_table`");
  }

  /**
   * The one ServerDaoImpl of this database, made on first use.
   */
  @Override
  public synchronized ServerDao serverDao() {
    // The synchronized method makes this check and the assignment one step, so two threads cannot
    // each build their own DAO.
    if (serverDao == null) {
      serverDao = new ServerDaoImpl(this);
    }
    return serverDao;
  }
}
