/*
 * Stores analytics events in sba_data; each event points by meta_id and profile_id at rows of
 * sba_meta and sba_profile, whose maps are kept as single text columns through one shared
 * converter. Each write runs in its own transaction with begin, setTransactionSuccessful and
 * endTransaction, so a thrown exception rolls it back. Reads bind arguments into a pooled
 * RoomSQLiteQuery, map the cursor into entities, then close and release in finally.
 * getDataByMetaProfile and getDataByMetaProfileAndNotId return only rows with is_sending 0.
 * markDataIsSending sets that flag to 1, and the two not-sending methods clear it. Deleting data
 * rows leaves meta and profile rows behind until cleanMeta and cleanProfile remove the
 * unreferenced ones.
 */
package ru.melrano.mobile.clickstream.db.processor;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;

import ru.melrano.mobile.clickstream.db.processor.entities.SberbankAnalyticsDataDBEntity;
import ru.melrano.mobile.clickstream.db.processor.entities.SberbankAnalyticsMetaDBEntity;
import ru.melrano.mobile.clickstream.db.processor.entities.SberbankAnalyticsProfileDBEntity;
import ru.melrano.mobile.clickstream.db.processor.entities.converter.AnalyticsPropertiesMapTypeConverter;

/**
 * Every method calls assertNotSuspendingTransaction before touching the database. Room uses that
 * check to reject these blocking calls inside a suspending transaction.
 */
public final class SberbankAnalyticsDao_Impl extends SberbankAnalyticsDao {
  /**
   * Every adapter and shared statement below is built against this one database, so they all join
   * whatever transaction is open on it.
   */
  private final RoomDatabase __db;
  
  /**
   * Each insertion adapter keeps one reusable INSERT statement for its table; its bind method
   * fills the parameters from an entity in column order.
   */
  private final EntityInsertionAdapter<SberbankAnalyticsDataDBEntity> __insertionAdapterOfSberbankAnalyticsDataDBEntity;
  
  private final EntityInsertionAdapter<SberbankAnalyticsMetaDBEntity> __insertionAdapterOfSberbankAnalyticsMetaDBEntity;
  
  private final EntityInsertionAdapter<SberbankAnalyticsProfileDBEntity> __insertionAdapterOfSberbankAnalyticsProfileDBEntity;
  
  /**
   * One converter instance, shared by all three adapters and every read, turns a SortedMap into a
   * single string on write and back into a map on read.
   */
  private final AnalyticsPropertiesMapTypeConverter __m$AnalyticsPropertiesMapTypeConverter = new AnalyticsPropertiesMapTypeConverter();

  /**
   * Each shared statement hands out one cached compiled statement through acquire and takes it
   * back through release; if it is already in use, acquire builds a fresh one.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkAllNotSendingStatement;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDataBeforeDateStatement;

  private final SharedSQLiteStatement __preparedStmtOfCleanMetaStatement;

  private final SharedSQLiteStatement __preparedStmtOfCleanProfileStatement;

  /**
   * The constructor only creates the adapter and statement objects; their SQL is compiled when a
   * statement is first acquired.
   */
  public SberbankAnalyticsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSberbankAnalyticsDataDBEntity = new EntityInsertionAdapter<SberbankAnalyticsDataDBEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an own id of 0 into NULL, so the database assigns the row id; any other id
        // is written as given. OR ABORT undoes only this statement on a conflict; the exception
        // then skips setTransactionSuccessful in insertData, so its transaction is rolled back.
        return "INSERT OR ABORT INTO `sba_data` (`_id`,`meta_id`,`profile_id`,`is_sending`,`event_category`,`event_action`,`event_type`,`value`,`time_stamp`,`geo_latitude`,`geo_longitude`,`cellular_provider`,`battery_level`,`connection_type`,`internal_ip`,`properties_map`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SberbankAnalyticsDataDBEntity value) {
        // Parameter positions must match the column order in createQuery above; swapping a bind
        // index or a column name stores values in the wrong columns.
        stmt.bindLong(1, value.getOwnId());
        stmt.bindLong(2, value.getMetaId());
        stmt.bindLong(3, value.getProfileId());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers turn any
        // nonzero value back into true.
        _tmp = value.isSending() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // A null Java string is bound as SQL NULL, because bindString does not accept null.
        if (value.getEventCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEventCategory());
        }
        if (value.getEventAction() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEventAction());
        }
        if (value.getEventType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEventType());
        }
        if (value.getValue() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getValue());
        }
        if (value.getTimeStamp() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTimeStamp());
        }
        if (value.getGeoLatitude() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGeoLatitude());
        }
        if (value.getGeoLongitude() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGeoLongitude());
        }
        if (value.getCellularProvider() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCellularProvider());
        }
        if (value.getBatteryLevel() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBatteryLevel());
        }
        if (value.getConnectionType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getConnectionType());
        }
        if (value.getInternalIP() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getInternalIP());
        }
        // The properties map is stored as one string column. If the converter returns null, the
        // column gets NULL and the readers pass that null back to reverse.
        final String _tmp_1 = __m$AnalyticsPropertiesMapTypeConverter.convert(value.getPropertiesMap());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_1);
        }
      }
    };
    // The meta adapter uses the same nullif scheme, so a meta entity with own id 0 gets a fresh id
    // from the database.
    this.__insertionAdapterOfSberbankAnalyticsMetaDBEntity = new EntityInsertionAdapter<SberbankAnalyticsMetaDBEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `sba_meta` (`_id`,`meta_map`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SberbankAnalyticsMetaDBEntity value) {
        stmt.bindLong(1, value.getOwnId());
        final String _tmp;
        // Null handling of the map itself is left to convert; only a null result is turned into
        // SQL NULL.
        _tmp = __m$AnalyticsPropertiesMapTypeConverter.convert(value.getMetaMap());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    // The profile adapter mirrors the meta one for sba_profile and profile_map.
    this.__insertionAdapterOfSberbankAnalyticsProfileDBEntity = new EntityInsertionAdapter<SberbankAnalyticsProfileDBEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `sba_profile` (`_id`,`profile_map`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SberbankAnalyticsProfileDBEntity value) {
        stmt.bindLong(1, value.getOwnId());
        final String _tmp;
        _tmp = __m$AnalyticsPropertiesMapTypeConverter.convert(value.getProfileMap());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    // The four shared statements are created once per DAO and reused by markAllDataIsNotSending,
    // deleteDataBeforeDate, cleanMeta and cleanProfile.
    this.__preparedStmtOfMarkAllNotSendingStatement = new MarkAllNotSendingStatement(__db);
    this.__preparedStmtOfDeleteDataBeforeDateStatement = new DeleteDataBeforeDateStatement(__db);
    this.__preparedStmtOfCleanMetaStatement = new CleanMetaStatement(__db);
    this.__preparedStmtOfCleanProfileStatement = new CleanProfileStatement(__db);
  }

  /**
   * Returns the rowid from insertAndReturnId. With own id 0 that is the id the database assigned;
   * otherwise it is the id given. A conflicting id throws instead of returning.
   */
  @Override
  public long insertData(SberbankAnalyticsDataDBEntity data) {
    __db.assertNotSuspendingTransaction();
    // beginTransaction nests inside any transaction the caller already opened, so the insert then
    // commits or rolls back with that outer one.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSberbankAnalyticsDataDBEntity.insertAndReturnId(data);
      // Reached only if the insert did not throw. Without this call endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Unlike insertData, the new id is not returned; getLastMeta reads the row with the highest _id,
   * which is the one just inserted when its id was assigned by the database.
   */
  @Override
  public void insertMeta(SberbankAnalyticsMetaDBEntity meta) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSberbankAnalyticsMetaDBEntity.insert(meta);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same pattern as insertMeta; getLastProfile or getProfileById can read the row back.
   */
  @Override
  public void insertProfile(SberbankAnalyticsProfileDBEntity profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSberbankAnalyticsProfileDBEntity.insert(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void markAllDataIsNotSending() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after
    // endTransaction, so it goes back to the pool even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllNotSendingStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkAllNotSendingStatement.release(_stmt);
    }
  }

  /**
   * Builds the IN list with one placeholder per id: three ids give "IN (?,?,?)". Because the count
   * varies, a new statement is compiled on every call instead of using a shared one. ids must not
   * be null, since ids.size() is read first.
   */
  @Override
  public void markDataIsNotSending(List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE sba_data SET is_sending = 0 WHERE _id IN (");
    final int _inputSize = ids.size();
    // SQLite accepts an empty list, so with no ids the WHERE clause is false and nothing is
    // updated.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Bind positions start at 1. A null element is bound as NULL, and "_id IN (NULL)" matches no
    // row, so it is skipped in effect.
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Binding happens before the transaction, so only the update itself is inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Setting is_sending to 1 hides these rows from getDataByMetaProfile and
   * getDataByMetaProfileAndNotId until a not-sending method clears the flag. The IN list and null
   * handling are the same as in markDataIsNotSending.
   */
  @Override
  public void markDataIsSending(List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE sba_data SET is_sending = 1 WHERE _id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the listed rows whatever their is_sending value. Their meta and profile rows stay
   * until cleanMeta and cleanProfile run; an empty list deletes nothing.
   */
  @Override
  public void removeData(List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM sba_data WHERE _id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The date is compared by day through SQLite date(), so any time of day on the bound day is
   * included. A null date becomes date(NULL), which is NULL, so no row is deleted.
   */
  @Override
  public void deleteDataBeforeDate(String date) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding, because acquire may return the cached
    // statement and the bind must go to that instance.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDataBeforeDateStatement.acquire();
    int _argIndex = 1;
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDataBeforeDateStatement.release(_stmt);
    }
  }

  /**
   * Works best after removeData or deleteDataBeforeDate: meta rows still referenced by any data
   * row, sending or not, are kept.
   */
  @Override
  public void cleanMeta() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanMetaStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCleanMetaStatement.release(_stmt);
    }
  }

  /**
   * Same as cleanMeta for sba_profile; on an empty sba_data table it deletes every profile row.
   */
  @Override
  public void cleanProfile() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanProfileStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCleanProfileStatement.release(_stmt);
    }
  }

  /**
   * Returns up to count unsent rows for one meta and profile pair, newest first. With rows 1 to 10
   * matching and count 3 the result is ids 10, 9 and 8. A null meta or profile compares with "=
   * NULL", which is never true, so the list is empty. SQLite treats a negative LIMIT as no limit,
   * and LIMIT 0 returns nothing.
   */
  @Override
  public List<SberbankAnalyticsDataDBEntity> getDataByMetaProfile(Integer meta, Integer profile,
      int count) {
    final String _sql = "SELECT * FROM sba_data WHERE meta_id = (?) AND profile_id = (?) AND is_sending= 0  ORDER BY _id DESC LIMIT (?)";
    final int _statementSize = 3;
    // RoomSQLiteQuery.acquire takes a pooled query object sized for three arguments; it goes back
    // to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _statementSize);
    int _argIndex = 1;
    if (meta == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, meta);
    }
    _argIndex = 2;
    if (profile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, profile);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, count);
    // The check runs after binding but before any database access.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, outside the loop. getColumnIndexOrThrow throws if the
      // table lacks a column the entity needs.
      final int _cursorIndexOfOwnId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfIsSending = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sending");
      final int _cursorIndexOfEventCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "event_category");
      final int _cursorIndexOfEventAction = CursorUtil.getColumnIndexOrThrow(_cursor, "event_action");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfGeoLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_latitude");
      final int _cursorIndexOfGeoLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_longitude");
      final int _cursorIndexOfCellularProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "cellular_provider");
      final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_level");
      final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_type");
      final int _cursorIndexOfInternalIP = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_ip");
      final int _cursorIndexOfPropertiesMap = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_map");
      // getCount sizes the list to the row count so it does not grow while filling.
      final List<SberbankAnalyticsDataDBEntity> _result = new ArrayList<SberbankAnalyticsDataDBEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SberbankAnalyticsDataDBEntity _item;
        final long _tmpOwnId;
        // _id is read as long while meta_id and profile_id are read as int, matching the entity
        // constructor's parameter types.
        _tmpOwnId = _cursor.getLong(_cursorIndexOfOwnId);
        final int _tmpMetaId;
        _tmpMetaId = _cursor.getInt(_cursorIndexOfMetaId);
        final int _tmpProfileId;
        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
        final boolean _tmpIsSending;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSending);
        // Any nonzero stored value reads as true, the reverse of the 1 or 0 written by the insert
        // adapter.
        _tmpIsSending = _tmp != 0;
        final String _tmpEventCategory;
        _tmpEventCategory = _cursor.getString(_cursorIndexOfEventCategory);
        final String _tmpEventAction;
        _tmpEventAction = _cursor.getString(_cursorIndexOfEventAction);
        final String _tmpEventType;
        _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        final String _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        final String _tmpGeoLatitude;
        _tmpGeoLatitude = _cursor.getString(_cursorIndexOfGeoLatitude);
        final String _tmpGeoLongitude;
        _tmpGeoLongitude = _cursor.getString(_cursorIndexOfGeoLongitude);
        final String _tmpCellularProvider;
        _tmpCellularProvider = _cursor.getString(_cursorIndexOfCellularProvider);
        final String _tmpBatteryLevel;
        _tmpBatteryLevel = _cursor.getString(_cursorIndexOfBatteryLevel);
        final String _tmpConnectionType;
        _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
        final String _tmpInternalIP;
        _tmpInternalIP = _cursor.getString(_cursorIndexOfInternalIP);
        final SortedMap<String, String> _tmpPropertiesMap;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPropertiesMap);
        // A NULL properties_map column reaches reverse as null; what comes back is up to the
        // converter.
        _tmpPropertiesMap = __m$AnalyticsPropertiesMapTypeConverter.reverse(_tmp_1);
        _item = new SberbankAnalyticsDataDBEntity(_tmpOwnId,_tmpMetaId,_tmpProfileId,_tmpIsSending,_tmpEventCategory,_tmpEventAction,_tmpEventType,_tmpValue,_tmpTimeStamp,_tmpGeoLatitude,_tmpGeoLongitude,_tmpCellularProvider,_tmpBatteryLevel,_tmpConnectionType,_tmpInternalIP,_tmpPropertiesMap);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released. After release the query object may be
      // reused by another call, so it must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like getDataByMetaProfile, but it also skips the given ids. The ids take positions 1 to n,
   * followed by meta, profile and count. With two ids: ids at 1 and 2, meta at 3, profile at 4,
   * count at 5. An empty ids list gives "NOT IN ()", which SQLite treats as true, so nothing is
   * skipped.
   */
  @Override
  public List<SberbankAnalyticsDataDBEntity> getDataByMetaProfileAndNotId(List<Long> ids,
      Integer meta, Integer profile, int count) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM sba_data WHERE _id NOT IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND meta_id = (");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND profile_id = (");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND is_sending= 0  ORDER BY _id DESC LIMIT (");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders: n from the list plus the three
    // fixed ones. acquire sizes the binding arrays from it.
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null id binds NULL. NOT IN with a NULL in the list is never true, so one null element
    // makes the whole result empty.
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The index is set from _inputSize rather than carried over from the loop, so the fixed
    // parameters always land after the list even if the loop changes.
    _argIndex = 1 + _inputSize;
    if (meta == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, meta);
    }
    _argIndex = 2 + _inputSize;
    if (profile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, profile);
    }
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOwnId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfIsSending = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sending");
      final int _cursorIndexOfEventCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "event_category");
      final int _cursorIndexOfEventAction = CursorUtil.getColumnIndexOrThrow(_cursor, "event_action");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfGeoLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_latitude");
      final int _cursorIndexOfGeoLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_longitude");
      final int _cursorIndexOfCellularProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "cellular_provider");
      final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_level");
      final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_type");
      final int _cursorIndexOfInternalIP = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_ip");
      final int _cursorIndexOfPropertiesMap = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_map");
      final List<SberbankAnalyticsDataDBEntity> _result = new ArrayList<SberbankAnalyticsDataDBEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // _item_1 avoids clashing with _item, the loop variable over ids above.
        final SberbankAnalyticsDataDBEntity _item_1;
        final long _tmpOwnId;
        _tmpOwnId = _cursor.getLong(_cursorIndexOfOwnId);
        final int _tmpMetaId;
        _tmpMetaId = _cursor.getInt(_cursorIndexOfMetaId);
        final int _tmpProfileId;
        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
        final boolean _tmpIsSending;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSending);
        _tmpIsSending = _tmp != 0;
        final String _tmpEventCategory;
        _tmpEventCategory = _cursor.getString(_cursorIndexOfEventCategory);
        final String _tmpEventAction;
        _tmpEventAction = _cursor.getString(_cursorIndexOfEventAction);
        final String _tmpEventType;
        _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        final String _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        final String _tmpGeoLatitude;
        _tmpGeoLatitude = _cursor.getString(_cursorIndexOfGeoLatitude);
        final String _tmpGeoLongitude;
        _tmpGeoLongitude = _cursor.getString(_cursorIndexOfGeoLongitude);
        final String _tmpCellularProvider;
        _tmpCellularProvider = _cursor.getString(_cursorIndexOfCellularProvider);
        final String _tmpBatteryLevel;
        _tmpBatteryLevel = _cursor.getString(_cursorIndexOfBatteryLevel);
        final String _tmpConnectionType;
        _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
        final String _tmpInternalIP;
        _tmpInternalIP = _cursor.getString(_cursorIndexOfInternalIP);
        final SortedMap<String, String> _tmpPropertiesMap;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPropertiesMap);
        _tmpPropertiesMap = __m$AnalyticsPropertiesMapTypeConverter.reverse(_tmp_1);
        _item_1 = new SberbankAnalyticsDataDBEntity(_tmpOwnId,_tmpMetaId,_tmpProfileId,_tmpIsSending,_tmpEventCategory,_tmpEventAction,_tmpEventType,_tmpValue,_tmpTimeStamp,_tmpGeoLatitude,_tmpGeoLongitude,_tmpCellularProvider,_tmpBatteryLevel,_tmpConnectionType,_tmpInternalIP,_tmpPropertiesMap);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts every data row, including rows marked as sending.
   */
  @Override
  public int getSize() {
    final String _sql = "SELECT COUNT(*) FROM sba_data";
    final int _statementSize = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _statementSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row; the else branch only keeps the result defined if the
      // cursor is empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An empty table makes MAX(_id) NULL, "_id = NULL" matches no row, and the method returns null.
   */
  @Override
  public SberbankAnalyticsProfileDBEntity getLastProfile() {
    final String _sql = "SELECT * FROM sba_profile WHERE _id = (SELECT MAX(_id) FROM sba_profile)";
    final int _statementSize = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _statementSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOwnId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfProfileMap = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_map");
      final SberbankAnalyticsProfileDBEntity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpOwnId;
        // _id is read as int here, matching the profile entity constructor.
        _tmpOwnId = _cursor.getInt(_cursorIndexOfOwnId);
        final SortedMap<String, String> _tmpProfileMap;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfProfileMap);
        _tmpProfileMap = __m$AnalyticsPropertiesMapTypeConverter.reverse(_tmp);
        _result = new SberbankAnalyticsProfileDBEntity(_tmpOwnId,_tmpProfileMap);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The query has no ORDER BY, so row order is whatever SQLite returns; an empty table gives an
   * empty list, not null.
   */
  @Override
  public List<SberbankAnalyticsMetaDBEntity> getAllMeta() {
    final String _sql = "SELECT * FROM sba_meta";
    final int _statementSize = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _statementSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMetaMap = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_map");
      final List<SberbankAnalyticsMetaDBEntity> _result = new ArrayList<SberbankAnalyticsMetaDBEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SberbankAnalyticsMetaDBEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final SortedMap<String, String> _tmpMetaMap;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMetaMap);
        _tmpMetaMap = __m$AnalyticsPropertiesMapTypeConverter.reverse(_tmp);
        _item = new SberbankAnalyticsMetaDBEntity(_tmpId,_tmpMetaMap);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as getAllMeta for sba_profile: unordered, and empty rather than null when the table has
   * no rows.
   */
  @Override
  public List<SberbankAnalyticsProfileDBEntity> getAllProfile() {
    final String _sql = "SELECT * FROM sba_profile";
    final int _statementSize = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _statementSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfProfileMap = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_map");
      final List<SberbankAnalyticsProfileDBEntity> _result = new ArrayList<SberbankAnalyticsProfileDBEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SberbankAnalyticsProfileDBEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final SortedMap<String, String> _tmpProfileMap;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfProfileMap);
        _tmpProfileMap = __m$AnalyticsPropertiesMapTypeConverter.reverse(_tmp);
        _item = new SberbankAnalyticsProfileDBEntity(_tmpId,_tmpProfileMap);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The subquery groups data rows into distinct meta and profile pairs and keeps one pair with the
   * highest meta_id. The join then returns up to count rows of that pair. Pairs (1,1), (2,1) and
   * (2,3) leave a pair with meta_id 2; when several pairs share that meta_id, the ORDER BY does
   * not fix which one. There is no is_sending filter and no outer ordering, and an empty table
   * gives an empty list.
   */
  @Override
  public List<SberbankAnalyticsDataDBEntity> getDataFromOneBean(int count) {
    final String _sql = "SELECT t1.* FROM sba_data t1 JOIN  (SELECT meta_id, profile_id FROM sba_data GROUP BY meta_id, profile_id ORDER BY meta_id DESC LIMIT 1) t2 ON t1.meta_id=t2.meta_id AND t1.profile_id=t2.profile_id LIMIT (?)";
    final int _statementSize = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _statementSize);
    int _argIndex = 1;
    // count is the only parameter, bound to the outer LIMIT; the inner LIMIT 1 is fixed in the
    // SQL.
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOwnId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfIsSending = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sending");
      final int _cursorIndexOfEventCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "event_category");
      final int _cursorIndexOfEventAction = CursorUtil.getColumnIndexOrThrow(_cursor, "event_action");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfGeoLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_latitude");
      final int _cursorIndexOfGeoLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_longitude");
      final int _cursorIndexOfCellularProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "cellular_provider");
      final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_level");
      final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_type");
      final int _cursorIndexOfInternalIP = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_ip");
      final int _cursorIndexOfPropertiesMap = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_map");
      final List<SberbankAnalyticsDataDBEntity> _result = new ArrayList<SberbankAnalyticsDataDBEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SberbankAnalyticsDataDBEntity _item;
        final long _tmpOwnId;
        _tmpOwnId = _cursor.getLong(_cursorIndexOfOwnId);
        final int _tmpMetaId;
        _tmpMetaId = _cursor.getInt(_cursorIndexOfMetaId);
        final int _tmpProfileId;
        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
        final boolean _tmpIsSending;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSending);
        _tmpIsSending = _tmp != 0;
        final String _tmpEventCategory;
        _tmpEventCategory = _cursor.getString(_cursorIndexOfEventCategory);
        final String _tmpEventAction;
        _tmpEventAction = _cursor.getString(_cursorIndexOfEventAction);
        final String _tmpEventType;
        _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        final String _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        final String _tmpGeoLatitude;
        _tmpGeoLatitude = _cursor.getString(_cursorIndexOfGeoLatitude);
        final String _tmpGeoLongitude;
        _tmpGeoLongitude = _cursor.getString(_cursorIndexOfGeoLongitude);
        final String _tmpCellularProvider;
        _tmpCellularProvider = _cursor.getString(_cursorIndexOfCellularProvider);
        final String _tmpBatteryLevel;
        _tmpBatteryLevel = _cursor.getString(_cursorIndexOfBatteryLevel);
        final String _tmpConnectionType;
        _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
        final String _tmpInternalIP;
        _tmpInternalIP = _cursor.getString(_cursorIndexOfInternalIP);
        final SortedMap<String, String> _tmpPropertiesMap;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPropertiesMap);
        _tmpPropertiesMap = __m$AnalyticsPropertiesMapTypeConverter.reverse(_tmp_1);
        _item = new SberbankAnalyticsDataDBEntity(_tmpOwnId,_tmpMetaId,_tmpProfileId,_tmpIsSending,_tmpEventCategory,_tmpEventAction,_tmpEventType,_tmpValue,_tmpTimeStamp,_tmpGeoLatitude,_tmpGeoLongitude,_tmpCellularProvider,_tmpBatteryLevel,_tmpConnectionType,_tmpInternalIP,_tmpPropertiesMap);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as getLastProfile for sba_meta: it returns the row with the highest _id, or null when the
   * table is empty.
   */
  @Override
  public SberbankAnalyticsMetaDBEntity getLastMeta() {
    final String _sql = "SELECT * FROM sba_meta WHERE _id = (SELECT MAX(_id) FROM sba_meta)";
    final int _statementSize = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _statementSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOwnId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMetaMap = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_map");
      final SberbankAnalyticsMetaDBEntity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpOwnId;
        _tmpOwnId = _cursor.getInt(_cursorIndexOfOwnId);
        final SortedMap<String, String> _tmpMetaMap;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMetaMap);
        _tmpMetaMap = __m$AnalyticsPropertiesMapTypeConverter.reverse(_tmp);
        _result = new SberbankAnalyticsMetaDBEntity(_tmpOwnId,_tmpMetaMap);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LIMIT 1 stops after the primary-key match; an id with no row gives null, not an exception.
   */
  @Override
  public SberbankAnalyticsProfileDBEntity getProfileById(int id) {
    final String _sql = "SELECT * FROM sba_profile WHERE _id = ? LIMIT 1";
    final int _statementSize = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _statementSize);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOwnId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfProfileMap = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_map");
      final SberbankAnalyticsProfileDBEntity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpOwnId;
        _tmpOwnId = _cursor.getInt(_cursorIndexOfOwnId);
        final SortedMap<String, String> _tmpProfileMap;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfProfileMap);
        _tmpProfileMap = __m$AnalyticsPropertiesMapTypeConverter.reverse(_tmp);
        _result = new SberbankAnalyticsProfileDBEntity(_tmpOwnId,_tmpProfileMap);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as getProfileById for sba_meta, returning null when no row has this id.
   */
  @Override
  public SberbankAnalyticsMetaDBEntity getMetaById(int id) {
    final String _sql = "SELECT * FROM sba_meta WHERE _id = ? LIMIT 1";
    final int _statementSize = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _statementSize);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOwnId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMetaMap = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_map");
      final SberbankAnalyticsMetaDBEntity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpOwnId;
        _tmpOwnId = _cursor.getInt(_cursorIndexOfOwnId);
        final SortedMap<String, String> _tmpMetaMap;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMetaMap);
        _tmpMetaMap = __m$AnalyticsPropertiesMapTypeConverter.reverse(_tmp);
        _result = new SberbankAnalyticsMetaDBEntity(_tmpOwnId,_tmpMetaMap);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
