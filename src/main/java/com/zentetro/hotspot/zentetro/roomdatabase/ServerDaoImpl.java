/*
 * Stores and queries Server rows in an SQLite table through Room: one insert path, two UPDATE
 * statements keyed by ip, an existence check, and four SELECT queries that return Server objects.
 * The write statements are built once in the constructor and kept in fields. Each call binds its
 * arguments and then runs the statement inside a transaction on the shared RoomDatabase. The reads
 * instead take a pooled RoomSQLiteQuery on every call. The four Server-returning reads first
 * resolve each column index by name, then copy cursor rows into new Server objects, turning SQL
 * NULL into Java null for the object-typed columns. Single-row reads return null when nothing
 * matches, and list reads return an empty list.
 */
package com.zentetro.hotspot.zentetro.roomdatabase;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zentetro.hotspot.zentetro.model.Server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes rows of server_table. Every read maps all 22 columns of SELECT * and, in
 * finally, closes its cursor and releases its statement, even when mapping throws.
 */
public final class ServerDaoImpl implements ServerDao {
  /**
   * Every method runs its statements on this database. Each method checks the
   * suspending-transaction state here before it queries or writes.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert statement and its bind logic. It is built once against __db and reused by
   * every insert(Server) call.
   */
  private final EntityInsertionAdapter<Server> __insertionAdapterOfServer;

  /**
   * Reusable UPDATE of configData keyed by ip. Each call takes it with acquire() and must hand it
   * back with release(), which lets the next call reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateConfigData;

  /**
   * Reusable UPDATE that sets quality to 0 for one ip. It follows the same acquire and release
   * cycle as the configData statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetQuality;

  /**
   * Builds every write statement against the given database before any DAO method runs, so the
   * methods only bind and execute. The constructor touches no data.
   */
  public ServerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs createQuery() with bind(). Each insert binds the 22 parameters of one
    // Server, in column order, onto the compiled INSERT.
    this.__insertionAdapterOfServer = new EntityInsertionAdapter<Server>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, Server value) {
        // Parameter numbers 1 to 22 follow the column list in createQuery(). For example, id is 1,
        // quality 17, type 19, lat 21 and lon 22. Adding or moving a column means renumbering every
        // bind after it, in both places.
        statement.bindLong(1, value.id);
        if (value.hostName == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.hostName);
        }
        if (value.ip == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.ip);
        }
        if (value.score == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.score);
        }
        if (value.ping == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.ping);
        }
        if (value.speed == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.speed);
        }
        if (value.countryLong == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.countryLong);
        }
        if (value.countryShort == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.countryShort);
        }
        if (value.numVpnSessions == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.numVpnSessions);
        }
        if (value.uptime == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.uptime);
        }
        if (value.totalUsers == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.totalUsers);
        }
        if (value.totalTraffic == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.totalTraffic);
        }
        if (value.logType == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.logType);
        }
        if (value.operator == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.operator);
        }
        if (value.message == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.message);
        }
        if (value.configData == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.configData);
        }
        // quality is bound with bindLong and has no null branch, unlike the string columns. The
        // read methods copy it back with getInt, also without an isNull check.
        statement.bindLong(17, value.quality);
        if (value.city == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.city);
        }
        // type, like quality, goes in through bindLong with no null branch. It comes back through
        // getInt.
        statement.bindLong(19, value.type);
        if (value.regionName == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.regionName);
        }
        if (value.lat == null) {
          statement.bindNull(21);
        } else {
          // lat and lon are bound with bindDouble rather than bindString, which matches the
          // getDouble reads used when rows are loaded back.
          statement.bindDouble(21, value.lat);
        }
        if (value.lon == null) {
          statement.bindNull(22);
        } else {
          statement.bindDouble(22, value.lon);
        }
      }

      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so the row is inserted with a NULL id and
        // not with 0. Any other id is inserted as given. Because of OR REPLACE, a new row that
        // breaks a uniqueness constraint replaces the row it clashes with rather than failing.
        return "INSERT OR REPLACE INTO `server_table` (`id`,`hostName`,`ip`,`score`,`ping`,`speed`,`countryLong`,`countryShort`,`numVpnSessions`,`uptime`,`totalUsers`,`totalTraffic`,`logType`,`operator`,`message`,`configData`,`quality`,`city`,`type`,`regionName`,`lat`,`lon`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Two parameters: 1 is the new configData and 2 is the ip. updateConfigData binds them in that
    // order.
    this.__preparedStmtOfUpdateConfigData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE server_table SET configData =? WHERE ip =?";
      }
    };
    // Has one parameter, the ip. The quality value is fixed at 0 in the SQL, so the caller cannot
    // pass any other value.
    this.__preparedStmtOfResetQuality = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE server_table SET quality =0 WHERE ip =?";
      }
    };
    // Location update statement; constructed but not retained.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE server_table SET city =? ,regionName=? ,lat=? ,lon=? WHERE ip =?";
      }
    };
  }

  /**
   * Returns Collections.emptyList(), which is immutable. Any attempt to add to the returned list
   * throws UnsupportedOperationException.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }
  /**
   * Answers whether any row has the given ip, without mapping a Server. The EXISTS subquery stops
   * at the first match and always yields exactly one row holding 0 or 1.
   */
  @Override
  public boolean existsByIp(String ip) {
    final String _sql = "SELECT EXISTS(SELECT * FROM server_table WHERE ip =?)";
    // The second argument of acquire is the number of bind parameters, one here. The query object
    // comes from Room's shared pool, and the release() in finally returns it there.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null ip is bound as SQL NULL. Because ip = NULL is never true in SQL, a null argument
    // makes the method return false.
    if (ip == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, ip);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // EXISTS always produces one row, so the else branch only covers an empty cursor. It still
      // falls back to false.
      if (_cursor.moveToFirst()) {
        // Column 0 holds the EXISTS value. For example, 1 when a row matches gives true and 0
        // gives false.
        _result = _cursor.getInt(0) != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both run whether or not the
      // mapping above succeeded.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Writes one Server through the insertion adapter. Because of the statement's OR REPLACE, a row
   * that clashes on a uniqueness constraint is overwritten rather than making the call fail.
   */
  @Override
  public void insert(Server server) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert runs between beginTransaction() and endTransaction(). setTransactionSuccessful()
      // is skipped if insert(server) throws, while endTransaction() in finally still runs.
      __insertionAdapterOfServer.insert(server);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Replaces configData on every row whose ip equals the argument and returns how many rows
   * changed. For example, two rows sharing the ip give 2, and an unknown ip gives 0. A null ip
   * matches no row and so returns 0, while a null configData stores SQL NULL.
   */
  @Override
  public int updateConfigData(String configData, String ip) {
    __db.assertNotSuspendingTransaction();
    // acquire() gives out the shared compiled statement. The matching release(_stmt) in finally is
    // what makes it available to the next caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateConfigData.acquire();
    if (configData == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, configData);
    }
    if (ip == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, ip);
    }
    // Binding happens before beginTransaction() and execution after it. setTransactionSuccessful()
    // is reached only when executeUpdateDelete() returns without throwing, while endTransaction()
    // and release(_stmt) sit in finally and run on every path, including failures.
    __db.beginTransaction();
    try {
      // executeUpdateDelete() returns the count of rows the UPDATE touched. That count becomes the
      // method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateConfigData.release(_stmt);
    }
  }

  /**
   * Sets quality to 0 on every row with the given ip and returns the number of rows changed, so 0
   * means no row had that ip. A row reset this way has quality 0, which passes the quality <> 1
   * test in findByCountryExcludingIp.
   */
  @Override
  public int resetQuality(String ip) {
    __db.assertNotSuspendingTransaction();
    // Like updateConfigData, the statement is bound before the transaction opens. It is released
    // in finally whether or not the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetQuality.acquire();
    if (ip == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, ip);
    }
    __db.beginTransaction();
    try {
      // setTransactionSuccessful() runs only if executeUpdateDelete() completes. endTransaction()
      // and release(_stmt) in finally run even when execution throws.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetQuality.release(_stmt);
    }
  }

  /**
   * Returns one Server from the given countryLong whose quality is not 1 and whose ip differs from
   * the argument, or null if none qualifies. If either argument is null, its comparison with NULL
   * is never true, so the result is null.
   */
  @Override
  public Server findByCountryExcludingIp(String countryLong, String ip) {
    // The SQL has no ORDER BY and no LIMIT. When several rows qualify, only the first row the
    // cursor returns is mapped, and the query does not fix which row that is. Rows whose quality
    // is NULL fail quality <> 1 as well.
    final String _sql = "SELECT * FROM server_table WHERE quality <> 1 AND countryLong=? AND ip <> ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (countryLong == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, countryLong);
    }
    if (ip == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, ip);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up by name before any row is read. If a column is missing,
      // getColumnIndexOrThrow throws at this point, and the finally block still closes the cursor
      // and releases the query.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostName");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfPing = CursorUtil.getColumnIndexOrThrow(_cursor, "ping");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfCountryLong = CursorUtil.getColumnIndexOrThrow(_cursor, "countryLong");
      final int _cursorIndexOfCountryShort = CursorUtil.getColumnIndexOrThrow(_cursor, "countryShort");
      final int _cursorIndexOfNumVpnSessions = CursorUtil.getColumnIndexOrThrow(_cursor, "numVpnSessions");
      final int _cursorIndexOfUptime = CursorUtil.getColumnIndexOrThrow(_cursor, "uptime");
      final int _cursorIndexOfTotalUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "totalUsers");
      final int _cursorIndexOfTotalTraffic = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTraffic");
      final int _cursorIndexOfLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "logType");
      final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfConfigData = CursorUtil.getColumnIndexOrThrow(_cursor, "configData");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionName");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final Server _result;
      // moveToFirst() is false only for an empty result. That case reaches the else branch and
      // returns null rather than an empty Server.
      if (_cursor.moveToFirst()) {
        _result = new Server();
        // id, quality and type are copied with getInt directly and have no isNull branch, which
        // matches the bindLong writes that also skip null. Every other column is checked with
        // isNull first, so a stored NULL stays null in the object.
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfHostName)) {
          _result.hostName = null;
        } else {
          _result.hostName = _cursor.getString(_cursorIndexOfHostName);
        }
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _result.ip = null;
        } else {
          _result.ip = _cursor.getString(_cursorIndexOfIp);
        }
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _result.score = null;
        } else {
          _result.score = _cursor.getString(_cursorIndexOfScore);
        }
        if (_cursor.isNull(_cursorIndexOfPing)) {
          _result.ping = null;
        } else {
          _result.ping = _cursor.getString(_cursorIndexOfPing);
        }
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _result.speed = null;
        } else {
          _result.speed = _cursor.getString(_cursorIndexOfSpeed);
        }
        if (_cursor.isNull(_cursorIndexOfCountryLong)) {
          _result.countryLong = null;
        } else {
          _result.countryLong = _cursor.getString(_cursorIndexOfCountryLong);
        }
        if (_cursor.isNull(_cursorIndexOfCountryShort)) {
          _result.countryShort = null;
        } else {
          _result.countryShort = _cursor.getString(_cursorIndexOfCountryShort);
        }
        if (_cursor.isNull(_cursorIndexOfNumVpnSessions)) {
          _result.numVpnSessions = null;
        } else {
          _result.numVpnSessions = _cursor.getString(_cursorIndexOfNumVpnSessions);
        }
        if (_cursor.isNull(_cursorIndexOfUptime)) {
          _result.uptime = null;
        } else {
          _result.uptime = _cursor.getString(_cursorIndexOfUptime);
        }
        if (_cursor.isNull(_cursorIndexOfTotalUsers)) {
          _result.totalUsers = null;
        } else {
          _result.totalUsers = _cursor.getString(_cursorIndexOfTotalUsers);
        }
        if (_cursor.isNull(_cursorIndexOfTotalTraffic)) {
          _result.totalTraffic = null;
        } else {
          _result.totalTraffic = _cursor.getString(_cursorIndexOfTotalTraffic);
        }
        if (_cursor.isNull(_cursorIndexOfLogType)) {
          _result.logType = null;
        } else {
          _result.logType = _cursor.getString(_cursorIndexOfLogType);
        }
        if (_cursor.isNull(_cursorIndexOfOperator)) {
          _result.operator = null;
        } else {
          _result.operator = _cursor.getString(_cursorIndexOfOperator);
        }
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _result.message = null;
        } else {
          _result.message = _cursor.getString(_cursorIndexOfMessage);
        }
        if (_cursor.isNull(_cursorIndexOfConfigData)) {
          _result.configData = null;
        } else {
          _result.configData = _cursor.getString(_cursorIndexOfConfigData);
        }
        _result.quality = _cursor.getInt(_cursorIndexOfQuality);
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _result.city = null;
        } else {
          _result.city = _cursor.getString(_cursorIndexOfCity);
        }
        _result.type = _cursor.getInt(_cursorIndexOfType);
        if (_cursor.isNull(_cursorIndexOfRegionName)) {
          _result.regionName = null;
        } else {
          _result.regionName = _cursor.getString(_cursorIndexOfRegionName);
        }
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _result.lat = null;
        } else {
          // lat and lon are read with getDouble, which pairs with the bindDouble writes. A NULL in
          // either column leaves the field null.
          _result.lat = _cursor.getDouble(_cursorIndexOfLat);
        }
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _result.lon = null;
        } else {
          _result.lon = _cursor.getDouble(_cursorIndexOfLon);
        }
      } else {
        // Reached when no row matched the WHERE clause. Callers must handle a null Server.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row with the given countryShort, highest quality first. The list is empty rather
   * than null when nothing matches, and a null argument matches no row.
   */
  @Override
  public List<Server> findByCountryShort(String countryShort) {
    // ORDER BY quality DESC puts rows with quality 2, 0 and 1 in the order 2, 1, 0. Rows with
    // equal quality come back in an order the query does not fix.
    final String _sql = "SELECT * FROM server_table WHERE countryShort =? ORDER BY quality DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (countryShort == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, countryShort);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostName");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfPing = CursorUtil.getColumnIndexOrThrow(_cursor, "ping");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfCountryLong = CursorUtil.getColumnIndexOrThrow(_cursor, "countryLong");
      final int _cursorIndexOfCountryShort = CursorUtil.getColumnIndexOrThrow(_cursor, "countryShort");
      final int _cursorIndexOfNumVpnSessions = CursorUtil.getColumnIndexOrThrow(_cursor, "numVpnSessions");
      final int _cursorIndexOfUptime = CursorUtil.getColumnIndexOrThrow(_cursor, "uptime");
      final int _cursorIndexOfTotalUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "totalUsers");
      final int _cursorIndexOfTotalTraffic = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTraffic");
      final int _cursorIndexOfLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "logType");
      final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfConfigData = CursorUtil.getColumnIndexOrThrow(_cursor, "configData");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionName");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      // The list is sized from getCount(), so the backing array is allocated once for the expected
      // number of rows. For example, 5 matching rows give an initial capacity of 5.
      final List<Server> _result = new ArrayList<Server>(_cursor.getCount());
      // moveToNext() begins before the first row, so the first call lands on row 0. The loop stops
      // after the last row, and an empty cursor skips the loop entirely.
      while (_cursor.moveToNext()) {
        final Server _item;
        _item = new Server();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfHostName)) {
          _item.hostName = null;
        } else {
          _item.hostName = _cursor.getString(_cursorIndexOfHostName);
        }
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _item.ip = null;
        } else {
          _item.ip = _cursor.getString(_cursorIndexOfIp);
        }
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _item.score = null;
        } else {
          _item.score = _cursor.getString(_cursorIndexOfScore);
        }
        if (_cursor.isNull(_cursorIndexOfPing)) {
          _item.ping = null;
        } else {
          _item.ping = _cursor.getString(_cursorIndexOfPing);
        }
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _item.speed = null;
        } else {
          _item.speed = _cursor.getString(_cursorIndexOfSpeed);
        }
        if (_cursor.isNull(_cursorIndexOfCountryLong)) {
          _item.countryLong = null;
        } else {
          _item.countryLong = _cursor.getString(_cursorIndexOfCountryLong);
        }
        if (_cursor.isNull(_cursorIndexOfCountryShort)) {
          _item.countryShort = null;
        } else {
          _item.countryShort = _cursor.getString(_cursorIndexOfCountryShort);
        }
        if (_cursor.isNull(_cursorIndexOfNumVpnSessions)) {
          _item.numVpnSessions = null;
        } else {
          _item.numVpnSessions = _cursor.getString(_cursorIndexOfNumVpnSessions);
        }
        if (_cursor.isNull(_cursorIndexOfUptime)) {
          _item.uptime = null;
        } else {
          _item.uptime = _cursor.getString(_cursorIndexOfUptime);
        }
        if (_cursor.isNull(_cursorIndexOfTotalUsers)) {
          _item.totalUsers = null;
        } else {
          _item.totalUsers = _cursor.getString(_cursorIndexOfTotalUsers);
        }
        if (_cursor.isNull(_cursorIndexOfTotalTraffic)) {
          _item.totalTraffic = null;
        } else {
          _item.totalTraffic = _cursor.getString(_cursorIndexOfTotalTraffic);
        }
        if (_cursor.isNull(_cursorIndexOfLogType)) {
          _item.logType = null;
        } else {
          _item.logType = _cursor.getString(_cursorIndexOfLogType);
        }
        if (_cursor.isNull(_cursorIndexOfOperator)) {
          _item.operator = null;
        } else {
          _item.operator = _cursor.getString(_cursorIndexOfOperator);
        }
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _item.message = null;
        } else {
          _item.message = _cursor.getString(_cursorIndexOfMessage);
        }
        if (_cursor.isNull(_cursorIndexOfConfigData)) {
          _item.configData = null;
        } else {
          _item.configData = _cursor.getString(_cursorIndexOfConfigData);
        }
        _item.quality = _cursor.getInt(_cursorIndexOfQuality);
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _item.city = null;
        } else {
          _item.city = _cursor.getString(_cursorIndexOfCity);
        }
        _item.type = _cursor.getInt(_cursorIndexOfType);
        if (_cursor.isNull(_cursorIndexOfRegionName)) {
          _item.regionName = null;
        } else {
          _item.regionName = _cursor.getString(_cursorIndexOfRegionName);
        }
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _item.lat = null;
        } else {
          _item.lat = _cursor.getDouble(_cursorIndexOfLat);
        }
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _item.lon = null;
        } else {
          _item.lon = _cursor.getDouble(_cursorIndexOfLon);
        }
        _result.add(_item);
      }
      // Returns the filled list, or an empty one when no row matched. The finally block then
      // closes the cursor and releases the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Groups all rows by countryLong and returns one Server per group that passes the HAVING test,
   * or an empty list when none pass. Rows whose countryLong is NULL form a group of their own.
   */
  @Override
  public List<Server> getBestServerPerCountry() {
    // The query takes no parameters, so acquire is called with 0. HAVING MAX (quality) is
    // evaluated as a condition, so a group is kept only when its highest quality is non-zero. For
    // example, a country whose rows all have quality 0 produces no entry.
    final String _sql = "SELECT * FROM server_table GROUP BY countryLong HAVING MAX (quality)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostName");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfPing = CursorUtil.getColumnIndexOrThrow(_cursor, "ping");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfCountryLong = CursorUtil.getColumnIndexOrThrow(_cursor, "countryLong");
      final int _cursorIndexOfCountryShort = CursorUtil.getColumnIndexOrThrow(_cursor, "countryShort");
      final int _cursorIndexOfNumVpnSessions = CursorUtil.getColumnIndexOrThrow(_cursor, "numVpnSessions");
      final int _cursorIndexOfUptime = CursorUtil.getColumnIndexOrThrow(_cursor, "uptime");
      final int _cursorIndexOfTotalUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "totalUsers");
      final int _cursorIndexOfTotalTraffic = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTraffic");
      final int _cursorIndexOfLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "logType");
      final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfConfigData = CursorUtil.getColumnIndexOrThrow(_cursor, "configData");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionName");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      // The cursor holds one row per kept group, so the initial capacity equals the number of
      // groups returned.
      final List<Server> _result = new ArrayList<Server>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Server _item;
        _item = new Server();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfHostName)) {
          _item.hostName = null;
        } else {
          _item.hostName = _cursor.getString(_cursorIndexOfHostName);
        }
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _item.ip = null;
        } else {
          _item.ip = _cursor.getString(_cursorIndexOfIp);
        }
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _item.score = null;
        } else {
          _item.score = _cursor.getString(_cursorIndexOfScore);
        }
        if (_cursor.isNull(_cursorIndexOfPing)) {
          _item.ping = null;
        } else {
          _item.ping = _cursor.getString(_cursorIndexOfPing);
        }
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _item.speed = null;
        } else {
          _item.speed = _cursor.getString(_cursorIndexOfSpeed);
        }
        if (_cursor.isNull(_cursorIndexOfCountryLong)) {
          _item.countryLong = null;
        } else {
          _item.countryLong = _cursor.getString(_cursorIndexOfCountryLong);
        }
        if (_cursor.isNull(_cursorIndexOfCountryShort)) {
          _item.countryShort = null;
        } else {
          _item.countryShort = _cursor.getString(_cursorIndexOfCountryShort);
        }
        if (_cursor.isNull(_cursorIndexOfNumVpnSessions)) {
          _item.numVpnSessions = null;
        } else {
          _item.numVpnSessions = _cursor.getString(_cursorIndexOfNumVpnSessions);
        }
        if (_cursor.isNull(_cursorIndexOfUptime)) {
          _item.uptime = null;
        } else {
          _item.uptime = _cursor.getString(_cursorIndexOfUptime);
        }
        if (_cursor.isNull(_cursorIndexOfTotalUsers)) {
          _item.totalUsers = null;
        } else {
          _item.totalUsers = _cursor.getString(_cursorIndexOfTotalUsers);
        }
        if (_cursor.isNull(_cursorIndexOfTotalTraffic)) {
          _item.totalTraffic = null;
        } else {
          _item.totalTraffic = _cursor.getString(_cursorIndexOfTotalTraffic);
        }
        if (_cursor.isNull(_cursorIndexOfLogType)) {
          _item.logType = null;
        } else {
          _item.logType = _cursor.getString(_cursorIndexOfLogType);
        }
        if (_cursor.isNull(_cursorIndexOfOperator)) {
          _item.operator = null;
        } else {
          _item.operator = _cursor.getString(_cursorIndexOfOperator);
        }
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _item.message = null;
        } else {
          _item.message = _cursor.getString(_cursorIndexOfMessage);
        }
        if (_cursor.isNull(_cursorIndexOfConfigData)) {
          _item.configData = null;
        } else {
          _item.configData = _cursor.getString(_cursorIndexOfConfigData);
        }
        _item.quality = _cursor.getInt(_cursorIndexOfQuality);
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _item.city = null;
        } else {
          _item.city = _cursor.getString(_cursorIndexOfCity);
        }
        _item.type = _cursor.getInt(_cursorIndexOfType);
        if (_cursor.isNull(_cursorIndexOfRegionName)) {
          _item.regionName = null;
        } else {
          _item.regionName = _cursor.getString(_cursorIndexOfRegionName);
        }
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _item.lat = null;
        } else {
          _item.lat = _cursor.getDouble(_cursorIndexOfLat);
        }
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _item.lon = null;
        } else {
          _item.lon = _cursor.getDouble(_cursorIndexOfLon);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one row picked at random, or null when the table is empty. Each call runs the query
   * again, so two calls can return different servers.
   */
  @Override
  public Server getRandomServer() {
    // ORDER BY RANDOM() shuffles all rows and LIMIT 1 keeps the first one. This means the whole
    // table is read to pick a single row.
    final String _sql = "SELECT * FROM server_table ORDER BY RANDOM() LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostName");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfPing = CursorUtil.getColumnIndexOrThrow(_cursor, "ping");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfCountryLong = CursorUtil.getColumnIndexOrThrow(_cursor, "countryLong");
      final int _cursorIndexOfCountryShort = CursorUtil.getColumnIndexOrThrow(_cursor, "countryShort");
      final int _cursorIndexOfNumVpnSessions = CursorUtil.getColumnIndexOrThrow(_cursor, "numVpnSessions");
      final int _cursorIndexOfUptime = CursorUtil.getColumnIndexOrThrow(_cursor, "uptime");
      final int _cursorIndexOfTotalUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "totalUsers");
      final int _cursorIndexOfTotalTraffic = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTraffic");
      final int _cursorIndexOfLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "logType");
      final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfConfigData = CursorUtil.getColumnIndexOrThrow(_cursor, "configData");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionName");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final Server _result;
      // With LIMIT 1 the cursor holds at most one row. moveToFirst() is false only when the table
      // has no rows.
      if (_cursor.moveToFirst()) {
        _result = new Server();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfHostName)) {
          _result.hostName = null;
        } else {
          _result.hostName = _cursor.getString(_cursorIndexOfHostName);
        }
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _result.ip = null;
        } else {
          _result.ip = _cursor.getString(_cursorIndexOfIp);
        }
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _result.score = null;
        } else {
          _result.score = _cursor.getString(_cursorIndexOfScore);
        }
        if (_cursor.isNull(_cursorIndexOfPing)) {
          _result.ping = null;
        } else {
          _result.ping = _cursor.getString(_cursorIndexOfPing);
        }
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _result.speed = null;
        } else {
          _result.speed = _cursor.getString(_cursorIndexOfSpeed);
        }
        if (_cursor.isNull(_cursorIndexOfCountryLong)) {
          _result.countryLong = null;
        } else {
          _result.countryLong = _cursor.getString(_cursorIndexOfCountryLong);
        }
        if (_cursor.isNull(_cursorIndexOfCountryShort)) {
          _result.countryShort = null;
        } else {
          _result.countryShort = _cursor.getString(_cursorIndexOfCountryShort);
        }
        if (_cursor.isNull(_cursorIndexOfNumVpnSessions)) {
          _result.numVpnSessions = null;
        } else {
          _result.numVpnSessions = _cursor.getString(_cursorIndexOfNumVpnSessions);
        }
        if (_cursor.isNull(_cursorIndexOfUptime)) {
          _result.uptime = null;
        } else {
          _result.uptime = _cursor.getString(_cursorIndexOfUptime);
        }
        if (_cursor.isNull(_cursorIndexOfTotalUsers)) {
          _result.totalUsers = null;
        } else {
          _result.totalUsers = _cursor.getString(_cursorIndexOfTotalUsers);
        }
        if (_cursor.isNull(_cursorIndexOfTotalTraffic)) {
          _result.totalTraffic = null;
        } else {
          _result.totalTraffic = _cursor.getString(_cursorIndexOfTotalTraffic);
        }
        if (_cursor.isNull(_cursorIndexOfLogType)) {
          _result.logType = null;
        } else {
          _result.logType = _cursor.getString(_cursorIndexOfLogType);
        }
        if (_cursor.isNull(_cursorIndexOfOperator)) {
          _result.operator = null;
        } else {
          _result.operator = _cursor.getString(_cursorIndexOfOperator);
        }
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _result.message = null;
        } else {
          _result.message = _cursor.getString(_cursorIndexOfMessage);
        }
        if (_cursor.isNull(_cursorIndexOfConfigData)) {
          _result.configData = null;
        } else {
          _result.configData = _cursor.getString(_cursorIndexOfConfigData);
        }
        _result.quality = _cursor.getInt(_cursorIndexOfQuality);
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _result.city = null;
        } else {
          _result.city = _cursor.getString(_cursorIndexOfCity);
        }
        _result.type = _cursor.getInt(_cursorIndexOfType);
        if (_cursor.isNull(_cursorIndexOfRegionName)) {
          _result.regionName = null;
        } else {
          _result.regionName = _cursor.getString(_cursorIndexOfRegionName);
        }
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _result.lat = null;
        } else {
          _result.lat = _cursor.getDouble(_cursorIndexOfLat);
        }
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _result.lon = null;
        } else {
          _result.lon = _cursor.getDouble(_cursorIndexOfLon);
        }
      } else {
        // Reached only when server_table is empty. The caller gets null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
