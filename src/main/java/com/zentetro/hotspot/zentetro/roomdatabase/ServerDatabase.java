package com.zentetro.hotspot.zentetro.roomdatabase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.p0;

/**
 * The database that holds server_table and hands out its DAO. Open it on the application context
 * and use the DAO off the main thread.
 */
public class ServerDatabase extends p0 {
  private ServerDao serverDao;

  public ServerDatabase(Context context) {
    super(new SQLiteOpenHelper(context, "server_database", null, 1) {
      @Override
      public void onCreate(SQLiteDatabase db) {
        // The columns of ServerDaoImpl's INSERT, in that order.
        db.execSQL("CREATE TABLE IF NOT EXISTS `server_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hostName` TEXT, `ip` TEXT, `score` TEXT, `ping` TEXT, `speed` TEXT, `countryLong` TEXT, `countryShort` TEXT, `numVpnSessions` TEXT, `uptime` TEXT, `totalUsers` TEXT, `totalTraffic` TEXT, `logType` TEXT, `operator` TEXT, `message` TEXT, `configData` TEXT, `quality` INTEGER NOT NULL, `city` TEXT, `type` INTEGER NOT NULL, `regionName` TEXT, `lat` REAL, `lon` REAL)");
      }

      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There is one version, so there is nothing to migrate.
      }
    });
  }

  /**
   * The one ServerDaoImpl of this database, made on first use.
   */
  public synchronized ServerDao serverDao() {
    if (serverDao == null) {
      serverDao = new ServerDaoImpl(this);
    }
    return serverDao;
  }
}
