/*
 * Abstract Room database whose only job is to expose ServerDao; ServerDatabase_Impl supplies the
 * schema and the single DAO instance.
 */
package com.zentetro.hotspot.zentetro.roomdatabase;

import androidx.room.RoomDatabase;

/**
 * The database that holds server_table and hands out its DAO. Open it with Room's databaseBuilder
 * on the application context, under the name server_database, and use the DAO off the main thread.
 */
public abstract class ServerDatabase extends RoomDatabase {
  public abstract ServerDao serverDao();
}
