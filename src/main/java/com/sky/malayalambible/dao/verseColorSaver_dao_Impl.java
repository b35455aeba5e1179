/*
 * Stores and reads per-verse colour records in the versecolorSaver table, looked up by book,
 * chapter and verse number and carrying a colour string and a timestamp. Writes go through one
 * insert adapter and two reusable statements, all built once in the constructor, and each write
 * runs in its own transaction. Reads build a fresh query, map each cursor row into a
 * versecolorSaver, then close the cursor before returning. The live query instead hands its
 * mapping code to the database's invalidation tracker so the list is recomputed after table
 * changes.
 */
package com.sky.malayalambible.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sky.malayalambible.Entity.roomEntity.versecolorSaver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class verseColorSaver_dao_Impl implements verseColorSaver_dao {
    // Database handle shared by every method; all statements and queries below are compiled and
    // run against it.
    private final RoomDatabase db;

    // Binds a versecolorSaver's six fields into the insert statement; created once and reused by
    // every insertColors call.
    private final EntityInsertionAdapter<versecolorSaver> insertionAdapter;

    // Delete statement compiled once and reused; each call acquires it, binds the three key values
    // and releases it.
    private final SharedSQLiteStatement deleteColorStatement;

    // Update statement compiled once and reused in the same acquire, bind and release pattern as
    // the delete statement.
    private final SharedSQLiteStatement updateColorStatement;

    public verseColorSaver_dao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<versecolorSaver>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a record built with id 0 is inserted
                // without an explicit key, while an id of, say, 7 is written as 7; with OR
                // REPLACE, a row that conflicts on a key is replaced instead of raising an error.
                return "INSERT OR REPLACE INTO `versecolorSaver` (`id`,`booknum`,`chapternum`,`versenum`,`verseColor`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, versecolorSaver value) {
                // Parameter indexes follow the column list above: 1 id, 2 book, 3 chapter, 4
                // verse, 5 colour, 6 timestamp.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getBooknum());
                stmt.bindLong(3, value.getChapternum());
                stmt.bindLong(4, value.getVersenum());
                // A null colour is stored as SQL NULL through bindNull rather than passed to
                // bindString.
                if (value.getVerseColor() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getVerseColor());
                }
                stmt.bindLong(6, value.getTimestamp());
            }
        };
        this.deleteColorStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Rows are matched on book, chapter and verse together, and every row matching all
                // three is removed.
                final String query = "DELETE FROM versecolorSaver WHERE booknum = ? AND chapternum = ? AND versenum = ?";
                return query;
            }
        };
        this.updateColorStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Only colour and timestamp change; when no row matches the key, nothing is
                // written and no row is created.
                final String query = "UPDATE versecolorSaver SET verseColor = ?, timestamp = ?  WHERE booknum = ? AND chapternum = ? AND versenum = ?";
                return query;
            }
        };
    }

    @Override
    public void insertColors(final versecolorSaver versecolorSaver) {
        this.db.assertNotSuspendingTransaction();
        // The single insert runs in its own transaction; if insert throws,
        // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the
        // write back.
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(versecolorSaver);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteColor(final int booknum, final int chapternum, final int versenum) {
        this.db.assertNotSuspendingTransaction();
        // Parameters are bound before the transaction begins, mapping 1 to book, 2 to chapter and
        // 3 to verse in the WHERE clause.
        final SupportSQLiteStatement _stmt = this.deleteColorStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, booknum);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, chapternum);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, versenum);
        this.db.beginTransaction();
        try {
            // Deleting a verse with no stored record affects zero rows and raises no error.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            // Released only after the transaction ends, even on failure, so the shared statement
            // is free for the next caller.
            this.deleteColorStatement.release(_stmt);
        }
    }

    // Changes the colour and timestamp of the stored verse record; for example updateColor(1, 3,
    // 16, c, t) binds c to slot 1, t to slot 2, then 1, 3 and 16 to the three key slots.
    @Override
    public void updateColor(final int booknum, final int chapternum, final int versenum,
            final String versecolor, final long timestamp) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateColorStatement.acquire();
        int _argIndex = 1;
        // Passing a null colour clears the stored colour to SQL NULL.
        if (versecolor == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, versecolor);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, booknum);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, chapternum);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, versenum);
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.updateColorStatement.release(_stmt);
        }
    }

    // Returns every stored record in no specified order; an empty table gives an empty list, not
    // null.
    @Override
    public List<versecolorSaver> getAlldata() {
        final String _sql = "SELECT * FROM versecolorSaver";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Column indexes are looked up by name once before the loop, and a missing column
            // throws rather than reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBooknum = CursorUtil.getColumnIndexOrThrow(_cursor, "booknum");
            final int _cursorIndexOfChapternum = CursorUtil.getColumnIndexOrThrow(_cursor, "chapternum");
            final int _cursorIndexOfVersenum = CursorUtil.getColumnIndexOrThrow(_cursor, "versenum");
            final int _cursorIndexOfVerseColor = CursorUtil.getColumnIndexOrThrow(_cursor, "verseColor");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final List<versecolorSaver> _result = new ArrayList<versecolorSaver>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final versecolorSaver _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpBooknum;
                _tmpBooknum = _cursor.getInt(_cursorIndexOfBooknum);
                final int _tmpChapternum;
                _tmpChapternum = _cursor.getInt(_cursorIndexOfChapternum);
                final int _tmpVersenum;
                _tmpVersenum = _cursor.getInt(_cursorIndexOfVersenum);
                final String _tmpVerseColor;
                // A NULL colour column is kept as a null field on the mapped object.
                if (_cursor.isNull(_cursorIndexOfVerseColor)) {
                    _tmpVerseColor = null;
                } else {
                    _tmpVerseColor = _cursor.getString(_cursorIndexOfVerseColor);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _item = new versecolorSaver(_tmpId,_tmpBooknum,_tmpChapternum,_tmpVersenum,_tmpVerseColor,_tmpTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released whether mapping finishes or throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns records newest first by timestamp, observed live. The query is not run here; the
    // callable below runs when the LiveData becomes active and again after the versecolorSaver
    // table is invalidated, so inserts, updates and deletes made through this class push a fresh
    // list to observers.
    @Override
    public LiveData<List<versecolorSaver>> LiveAllverseColor() {
        final String _sql = "SELECT * FROM versecolorSaver ORDER BY timestamp DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table name lists what to watch for invalidation, and false means the query is not
        // wrapped in a transaction.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"versecolorSaver"}, false, new Callable<List<versecolorSaver>>() {
            @Override
            public List<versecolorSaver> call() throws Exception {
                final Cursor _cursor = DBUtil.query(verseColorSaver_dao_Impl.this.db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBooknum = CursorUtil.getColumnIndexOrThrow(_cursor, "booknum");
                    final int _cursorIndexOfChapternum = CursorUtil.getColumnIndexOrThrow(_cursor, "chapternum");
                    final int _cursorIndexOfVersenum = CursorUtil.getColumnIndexOrThrow(_cursor, "versenum");
                    final int _cursorIndexOfVerseColor = CursorUtil.getColumnIndexOrThrow(_cursor, "verseColor");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final List<versecolorSaver> _result = new ArrayList<versecolorSaver>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final versecolorSaver _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpBooknum;
                        _tmpBooknum = _cursor.getInt(_cursorIndexOfBooknum);
                        final int _tmpChapternum;
                        _tmpChapternum = _cursor.getInt(_cursorIndexOfChapternum);
                        final int _tmpVersenum;
                        _tmpVersenum = _cursor.getInt(_cursorIndexOfVersenum);
                        final String _tmpVerseColor;
                        if (_cursor.isNull(_cursorIndexOfVerseColor)) {
                            _tmpVerseColor = null;
                        } else {
                            _tmpVerseColor = _cursor.getString(_cursorIndexOfVerseColor);
                        }
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        _item = new versecolorSaver(_tmpId,_tmpBooknum,_tmpChapternum,_tmpVersenum,_tmpVerseColor,_tmpTimestamp);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the query object stays alive because the
                    // callable may run again after each table change.
                    _cursor.close();
                }
            }

            // The query is released only when this callable is garbage-collected, after which the
            // LiveData can no longer rerun it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Returns false when no record matches the verse; otherwise the result depends on the first
    // column of the first matching row.
    @Override
    public boolean check(final int booknum, final int chapternum, final int versenum) {
        final String _sql = "SELECT * FROM versecolorSaver WHERE booknum = ? AND chapternum = ? AND versenum = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, booknum);
        _argIndex = 2;
        _statement.bindLong(_argIndex, chapternum);
        _argIndex = 3;
        _statement.bindLong(_argIndex, versenum);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final boolean _result;
            if(_cursor.moveToFirst()) {
                final int _tmp;
                // Reads column 0 of the SELECT * row as an int, so a value of 12 gives true and a
                // value of 0 gives false.
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the colour string of the first record found for the verse, or null both when no
    // record exists and when the stored colour is NULL, so the result alone cannot tell those two
    // cases apart.
    @Override
    public String getBool(final int booknum, final int chapternum, final int versenum) {
        final String _sql = "SELECT verseColor FROM versecolorSaver WHERE booknum = ? AND chapternum = ? AND versenum = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, booknum);
        _argIndex = 2;
        _statement.bindLong(_argIndex, chapternum);
        _argIndex = 3;
        _statement.bindLong(_argIndex, versenum);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final String _result;
            if(_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // No custom type converters are required, since every column maps straight to an int, long or
    // String.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
