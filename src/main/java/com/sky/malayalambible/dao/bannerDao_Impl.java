/*
 * Reads and writes rows of the SQLite table `banner` through Room, turning each row into a
 * homebannerData and back. Writes go through two adapters built once in the constructor. One binds
 * all 22 fields into an INSERT OR REPLACE, the other binds them into an UPDATE keyed on id, and
 * each write runs inside a transaction that rolls back if binding or execution throws. Reads take
 * a pooled query, bind the caller's arguments in placeholder order, run it and copy each row's
 * columns into a new object, then close the cursor and return the statement to the pool. The
 * database handle and the two adapters are the only shared state, and the instance methods all run
 * synchronously on the caller's thread.
 */
package com.sky.malayalambible.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sky.malayalambible.model.homebannerData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements bannerDao. The instance keeps nothing between calls except the database and the two
 * adapters, so one object can serve repeated reads and writes.
 */
public final class bannerDao_Impl implements bannerDao {
  /**
   * Owns the connection, the transactions and the statement pool used by every method below.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insertBanner, which hands it one entity per call to bind and execute.
   */
  private final EntityInsertionAdapter<homebannerData> __insertionAdapterOfhomebannerData;

  /**
   * Used only by updatebanner. Its statement matches rows by id, so the entity's id decides which
   * row changes.
   */
  private final EntityDeletionOrUpdateAdapter<homebannerData> __updateAdapterOfhomebannerData;

  /**
   * Builds both adapters against the same database, so their statements run on the connection and
   * inside the transactions that insertBanner and updatebanner open.
   */
  public bannerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles the SQL from createQuery when first needed and reuses that statement on
    // later calls.
    this.__insertionAdapterOfhomebannerData = new EntityInsertionAdapter<homebannerData>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the meaning of each ? position in bind below, so a column
        // added, removed or moved here must be changed in bind too. nullif(?, 0) sends NULL
        // instead of an id of 0; for an INTEGER PRIMARY KEY column SQLite then assigns the next
        // row id, so a new object with id 0 gets a fresh key, while id 7 targets row 7. OR REPLACE
        // deletes any row that clashes on a key or unique constraint before inserting, so
        // inserting id 7 twice leaves one row holding the later values.
        return "INSERT OR REPLACE INTO `banner` (`id`,`banner_date_is_available`,`banner_end_date`,`banner_id`,`banner_image_url`,`banner_name`,`banner_start_date`,`banner_type`,`banner_type_name`,`book_number`,`chapter_number`,`feature_name`,`festivel_date`,`festivel_name`,`festivel_web_url`,`is_active`,`promotion_name`,`promotion_web_url`,`subscription_type`,`verse_number`,`video_type`,`video_url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by the adapter for each entity just before execution. Positions 1 to 22 follow the
      // column list in createQuery one for one.
      @Override
      public void bind(SupportSQLiteStatement stmt, homebannerData value) {
        // The int id is widened to a long. A value of 0 reaches the table as NULL through the
        // nullif in the query.
        stmt.bindLong(1, value.getId());
        // Every String field uses this pattern: a null getter result binds SQL NULL, because
        // bindString does not take null, and any other value binds as text.
        if (value.getBanner_date_is_available() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBanner_date_is_available());
        }
        // Dates are primitive longs, so they are always bound and never NULL. Position 3 is the
        // end date and position 7 the start date, which matches the column list rather than a
        // start-then-end order.
        stmt.bindLong(3, value.getBanner_end_date());
        if (value.getBanner_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBanner_id());
        }
        if (value.getBanner_image_url() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBanner_image_url());
        }
        if (value.getBanner_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBanner_name());
        }
        stmt.bindLong(7, value.getBanner_start_date());
        if (value.getBanner_type() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBanner_type());
        }
        if (value.getBanner_type_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBanner_type_name());
        }
        if (value.getBook_number() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBook_number());
        }
        if (value.getChapter_number() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChapter_number());
        }
        if (value.getFeature_name() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFeature_name());
        }
        if (value.getFestivel_date() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFestivel_date());
        }
        if (value.getFestivel_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFestivel_name());
        }
        if (value.getFestivel_web_url() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFestivel_web_url());
        }
        // The is_active getter has no get prefix but follows the same null rule, here at position
        // 16.
        if (value.is_active() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.is_active());
        }
        if (value.getPromotion_name() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPromotion_name());
        }
        if (value.getPromotion_web_url() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPromotion_web_url());
        }
        if (value.getSubscription_type() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSubscription_type());
        }
        if (value.getVerse_number() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getVerse_number());
        }
        if (value.getVideo_type() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getVideo_type());
        }
        if (value.getVideo_url() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getVideo_url());
        }
      }
    };
    // The update adapter repeats the insert's 22 column bindings and adds a 23rd for the WHERE
    // clause.
    this.__updateAdapterOfhomebannerData = new EntityDeletionOrUpdateAdapter<homebannerData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure abort this statement and throw, and the transaction
        // opened in updatebanner then rolls back. SET writes id back with the value taken from the
        // object, which is the same value used in WHERE, so the key of the matched row does not
        // change. When no row has that id, the statement changes nothing and raises no error.
        return "UPDATE OR ABORT `banner` SET `id` = ?,`banner_date_is_available` = ?,`banner_end_date` = ?,`banner_id` = ?,`banner_image_url` = ?,`banner_name` = ?,`banner_start_date` = ?,`banner_type` = ?,`banner_type_name` = ?,`book_number` = ?,`chapter_number` = ?,`feature_name` = ?,`festivel_date` = ?,`festivel_name` = ?,`festivel_web_url` = ?,`is_active` = ?,`promotion_name` = ?,`promotion_web_url` = ?,`subscription_type` = ?,`verse_number` = ?,`video_type` = ?,`video_url` = ? WHERE `id` = ?";
      }

      // Positions 1 to 22 must stay in the same order as the SET list above.
      @Override
      public void bind(SupportSQLiteStatement stmt, homebannerData value) {
        // Unlike the insert there is no nullif here, so an id of 0 is bound as 0 and only matches
        // a row whose id is actually 0.
        stmt.bindLong(1, value.getId());
        if (value.getBanner_date_is_available() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBanner_date_is_available());
        }
        stmt.bindLong(3, value.getBanner_end_date());
        if (value.getBanner_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBanner_id());
        }
        if (value.getBanner_image_url() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBanner_image_url());
        }
        if (value.getBanner_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBanner_name());
        }
        stmt.bindLong(7, value.getBanner_start_date());
        if (value.getBanner_type() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBanner_type());
        }
        if (value.getBanner_type_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBanner_type_name());
        }
        if (value.getBook_number() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBook_number());
        }
        if (value.getChapter_number() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChapter_number());
        }
        if (value.getFeature_name() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFeature_name());
        }
        if (value.getFestivel_date() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFestivel_date());
        }
        if (value.getFestivel_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFestivel_name());
        }
        if (value.getFestivel_web_url() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFestivel_web_url());
        }
        if (value.is_active() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.is_active());
        }
        if (value.getPromotion_name() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPromotion_name());
        }
        if (value.getPromotion_web_url() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPromotion_web_url());
        }
        if (value.getSubscription_type() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSubscription_type());
        }
        if (value.getVerse_number() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getVerse_number());
        }
        if (value.getVideo_type() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getVideo_type());
        }
        if (value.getVideo_url() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getVideo_url());
        }
        // Binds the id a second time, for WHERE `id` = ?. For an object with id 12, both position
        // 1 and position 23 receive 12, so only row 12 is rewritten.
        stmt.bindLong(23, value.getId());
      }
    };
  }

  /**
   * Inserts or replaces one banner. The transaction wraps the single statement, so a throw during
   * binding or execution leaves the table as it was.
   */
  @Override
  public void insertBanner(final homebannerData homebannerDatas) {
    // Room check that rejects this blocking call when it is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // If the caller already holds a transaction, this one nests inside it, and the outer
    // transaction decides whether anything is committed.
    __db.beginTransaction();
    try {
      // The adapter acquires its cached statement, binds the entity through bind above, executes
      // the insert and releases the statement.
      __insertionAdapterOfhomebannerData.insert(homebannerDatas);
      // Marks the work for commit. If insert throws, this line is skipped and endTransaction rolls
      // back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike and commits only when the success mark was set, so the
      // transaction is never left open.
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row whose id equals the object's id, with the same transaction pattern as
   * insertBanner.
   */
  @Override
  public void updatebanner(final homebannerData homebannerDatas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 23 positions through bind above and executes the update once.
      __updateAdapterOfhomebannerData.handle(homebannerDatas);
      // Reached only when handle returned without throwing.
      __db.setTransactionSuccessful();
    } finally {
      // Commits when setTransactionSuccessful ran and otherwise rolls back, for example after an
      // error raised through OR ABORT.
      __db.endTransaction();
    }
  }

  /**
   * Returns the banners whose date range covers txtdatefilter and whose banner_type differs from
   * both strings passed in, one new object per row.
   */
  @Override
  public List<homebannerData> displayAllBaner(final long txtdatefilter,
      final String subscription_type, final String video_type) {
    // Both date bounds are inclusive. With banner_start_date 100 and banner_end_date 200, a filter
    // of 100 or 200 matches while 99 or 201 does not. Under SQL rules a != comparison with NULL on
    // either side is never true, so a null argument or a row with a NULL banner_type matches
    // nothing; passing null for either string therefore returns an empty list.
    final String _sql = "SELECT * FROM banner WHERE ? >=  banner_start_date AND ? <=  banner_end_date AND banner_type != ? AND banner_type != ?";
    // Takes a statement from Room's pool sized for four arguments. It has to be released after
    // use, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, txtdatefilter);
    _argIndex = 2;
    // The same filter value goes to both date placeholders, because it is compared against the
    // start column and against the end column.
    _statement.bindLong(_argIndex, txtdatefilter);
    _argIndex = 3;
    // Placeholder 3 takes subscription_type, and the query compares it with banner_type, not with
    // the subscription_type column.
    if (subscription_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subscription_type);
    }
    _argIndex = 4;
    if (video_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, video_type);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the database's connection. false means the cursor is not copied first, and
    // null means no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the table's column order. getColumnIndexOrThrow throws if a column is missing
      // from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBannerDateIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_date_is_available");
      final int _cursorIndexOfBannerEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_end_date");
      final int _cursorIndexOfBannerId = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_id");
      final int _cursorIndexOfBannerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_url");
      final int _cursorIndexOfBannerName = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_name");
      final int _cursorIndexOfBannerStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_start_date");
      final int _cursorIndexOfBannerType = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_type");
      final int _cursorIndexOfBannerTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_type_name");
      final int _cursorIndexOfBookNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "book_number");
      final int _cursorIndexOfChapterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_number");
      final int _cursorIndexOfFeatureName = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_name");
      final int _cursorIndexOfFestivelDate = CursorUtil.getColumnIndexOrThrow(_cursor, "festivel_date");
      final int _cursorIndexOfFestivelName = CursorUtil.getColumnIndexOrThrow(_cursor, "festivel_name");
      final int _cursorIndexOfFestivelWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "festivel_web_url");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfPromotionName = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion_name");
      final int _cursorIndexOfPromotionWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion_web_url");
      final int _cursorIndexOfSubscriptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_type");
      final int _cursorIndexOfVerseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_number");
      final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_type");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
      // getCount sizes the list up front. With no matching rows it is 0, and the method returns an
      // empty list, never null.
      final List<homebannerData> _result = new ArrayList<homebannerData>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one, and the
      // loop ends when moveToNext returns false.
      while(_cursor.moveToNext()) {
        final homebannerData _item;
        final int _tmpId;
        // id is read as an int, matching the int that the constructor takes.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpBanner_date_is_available;
        // Each String column is checked with isNull first, so a SQL NULL becomes a Java null
        // instead of depending on what getString does with NULL.
        if (_cursor.isNull(_cursorIndexOfBannerDateIsAvailable)) {
          _tmpBanner_date_is_available = null;
        } else {
          _tmpBanner_date_is_available = _cursor.getString(_cursorIndexOfBannerDateIsAvailable);
        }
        final long _tmpBanner_end_date;
        // The end date is read with getLong without a null check. Any row that reaches this line
        // already satisfied filter <= banner_end_date, so its end date is never NULL in this
        // query.
        _tmpBanner_end_date = _cursor.getLong(_cursorIndexOfBannerEndDate);
        final String _tmpBanner_id;
        if (_cursor.isNull(_cursorIndexOfBannerId)) {
          _tmpBanner_id = null;
        } else {
          _tmpBanner_id = _cursor.getString(_cursorIndexOfBannerId);
        }
        final String _tmpBanner_image_url;
        if (_cursor.isNull(_cursorIndexOfBannerImageUrl)) {
          _tmpBanner_image_url = null;
        } else {
          _tmpBanner_image_url = _cursor.getString(_cursorIndexOfBannerImageUrl);
        }
        final String _tmpBanner_name;
        if (_cursor.isNull(_cursorIndexOfBannerName)) {
          _tmpBanner_name = null;
        } else {
          _tmpBanner_name = _cursor.getString(_cursorIndexOfBannerName);
        }
        final long _tmpBanner_start_date;
        // Likewise, the WHERE clause has already required banner_start_date <= filter, so a row
        // here always has a numeric start date.
        _tmpBanner_start_date = _cursor.getLong(_cursorIndexOfBannerStartDate);
        final String _tmpBanner_type;
        if (_cursor.isNull(_cursorIndexOfBannerType)) {
          _tmpBanner_type = null;
        } else {
          _tmpBanner_type = _cursor.getString(_cursorIndexOfBannerType);
        }
        final String _tmpBanner_type_name;
        if (_cursor.isNull(_cursorIndexOfBannerTypeName)) {
          _tmpBanner_type_name = null;
        } else {
          _tmpBanner_type_name = _cursor.getString(_cursorIndexOfBannerTypeName);
        }
        final String _tmpBook_number;
        if (_cursor.isNull(_cursorIndexOfBookNumber)) {
          _tmpBook_number = null;
        } else {
          _tmpBook_number = _cursor.getString(_cursorIndexOfBookNumber);
        }
        final String _tmpChapter_number;
        if (_cursor.isNull(_cursorIndexOfChapterNumber)) {
          _tmpChapter_number = null;
        } else {
          _tmpChapter_number = _cursor.getString(_cursorIndexOfChapterNumber);
        }
        final String _tmpFeature_name;
        if (_cursor.isNull(_cursorIndexOfFeatureName)) {
          _tmpFeature_name = null;
        } else {
          _tmpFeature_name = _cursor.getString(_cursorIndexOfFeatureName);
        }
        final String _tmpFestivel_date;
        if (_cursor.isNull(_cursorIndexOfFestivelDate)) {
          _tmpFestivel_date = null;
        } else {
          _tmpFestivel_date = _cursor.getString(_cursorIndexOfFestivelDate);
        }
        final String _tmpFestivel_name;
        if (_cursor.isNull(_cursorIndexOfFestivelName)) {
          _tmpFestivel_name = null;
        } else {
          _tmpFestivel_name = _cursor.getString(_cursorIndexOfFestivelName);
        }
        final String _tmpFestivel_web_url;
        if (_cursor.isNull(_cursorIndexOfFestivelWebUrl)) {
          _tmpFestivel_web_url = null;
        } else {
          _tmpFestivel_web_url = _cursor.getString(_cursorIndexOfFestivelWebUrl);
        }
        final String _tmpIs_active;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmpIs_active = null;
        } else {
          _tmpIs_active = _cursor.getString(_cursorIndexOfIsActive);
        }
        final String _tmpPromotion_name;
        if (_cursor.isNull(_cursorIndexOfPromotionName)) {
          _tmpPromotion_name = null;
        } else {
          _tmpPromotion_name = _cursor.getString(_cursorIndexOfPromotionName);
        }
        final String _tmpPromotion_web_url;
        if (_cursor.isNull(_cursorIndexOfPromotionWebUrl)) {
          _tmpPromotion_web_url = null;
        } else {
          _tmpPromotion_web_url = _cursor.getString(_cursorIndexOfPromotionWebUrl);
        }
        final String _tmpSubscription_type;
        if (_cursor.isNull(_cursorIndexOfSubscriptionType)) {
          _tmpSubscription_type = null;
        } else {
          _tmpSubscription_type = _cursor.getString(_cursorIndexOfSubscriptionType);
        }
        final String _tmpVerse_number;
        if (_cursor.isNull(_cursorIndexOfVerseNumber)) {
          _tmpVerse_number = null;
        } else {
          _tmpVerse_number = _cursor.getString(_cursorIndexOfVerseNumber);
        }
        final String _tmpVideo_type;
        if (_cursor.isNull(_cursorIndexOfVideoType)) {
          _tmpVideo_type = null;
        } else {
          _tmpVideo_type = _cursor.getString(_cursorIndexOfVideoType);
        }
        final String _tmpVideo_url;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideo_url = null;
        } else {
          _tmpVideo_url = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        // Constructor arguments follow the entity's field order, the same order as the insert's
        // column list, not the cursor's column order. Swapping two String arguments would still
        // compile but would mix up the fields.
        _item = new homebannerData(_tmpId,_tmpBanner_date_is_available,_tmpBanner_end_date,_tmpBanner_id,_tmpBanner_image_url,_tmpBanner_name,_tmpBanner_start_date,_tmpBanner_type,_tmpBanner_type_name,_tmpBook_number,_tmpChapter_number,_tmpFeature_name,_tmpFestivel_date,_tmpFestivel_name,_tmpFestivel_web_url,_tmpIs_active,_tmpPromotion_name,_tmpPromotion_web_url,_tmpSubscription_type,_tmpVerse_number,_tmpVideo_type,_tmpVideo_url);
        _result.add(_item);
      }
      // The list is fully built from the cursor before this return, so it stays valid after the
      // finally block closes the cursor.
      return _result;
    } finally {
      // Closed in finally so that an exception while mapping rows does not leave the cursor open.
      _cursor.close();
      // Returns the statement to Room's pool for reuse by later queries.
      _statement.release();
    }
  }

  /**
   * Applies the same filters as displayAllBaner plus an exact banner_id match. Returns only the
   * first matching row, or null when none match.
   */
  @Override
  public homebannerData displaySingleBaner(final long txtdatefilter, final String subscription_type,
      final String video_type, final String banner_id) {
    // banner_id is placeholder 1 here, so every other argument moves one position compared with
    // displayAllBaner: the date goes to 2 and 3 and the two type strings go to 4 and 5.
    final String _sql = "SELECT * FROM banner WHERE banner_id = ? AND ? >=  banner_start_date AND ? <=  banner_end_date AND banner_type != ? AND banner_type != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null banner_id binds NULL, and banner_id = NULL is never true, so the method then returns
    // null.
    if (banner_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, banner_id);
    }
    _argIndex = 2;
    // The date is bound twice, at 2 and 3, for the lower and upper bound checks.
    _statement.bindLong(_argIndex, txtdatefilter);
    _argIndex = 3;
    _statement.bindLong(_argIndex, txtdatefilter);
    _argIndex = 4;
    // Placeholders 4 and 5 carry the two banner_type values to exclude. As in displayAllBaner, a
    // null here means no row can match.
    if (subscription_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subscription_type);
    }
    _argIndex = 5;
    if (video_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, video_type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The name lookups run even when no row matches, so a missing column throws before the row
      // check below.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBannerDateIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_date_is_available");
      final int _cursorIndexOfBannerEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_end_date");
      final int _cursorIndexOfBannerId = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_id");
      final int _cursorIndexOfBannerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_url");
      final int _cursorIndexOfBannerName = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_name");
      final int _cursorIndexOfBannerStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_start_date");
      final int _cursorIndexOfBannerType = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_type");
      final int _cursorIndexOfBannerTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_type_name");
      final int _cursorIndexOfBookNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "book_number");
      final int _cursorIndexOfChapterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_number");
      final int _cursorIndexOfFeatureName = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_name");
      final int _cursorIndexOfFestivelDate = CursorUtil.getColumnIndexOrThrow(_cursor, "festivel_date");
      final int _cursorIndexOfFestivelName = CursorUtil.getColumnIndexOrThrow(_cursor, "festivel_name");
      final int _cursorIndexOfFestivelWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "festivel_web_url");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfPromotionName = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion_name");
      final int _cursorIndexOfPromotionWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion_web_url");
      final int _cursorIndexOfSubscriptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_type");
      final int _cursorIndexOfVerseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_number");
      final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_type");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
      // Declared final and assigned on exactly one of the two branches below.
      final homebannerData _result;
      // moveToFirst returns false on an empty result. When several rows share the banner_id and
      // pass the filters, only the first row SQLite returns is mapped and the others are ignored.
      // The query has no ORDER BY, so this code does not fix which row comes first.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpBanner_date_is_available;
        if (_cursor.isNull(_cursorIndexOfBannerDateIsAvailable)) {
          _tmpBanner_date_is_available = null;
        } else {
          _tmpBanner_date_is_available = _cursor.getString(_cursorIndexOfBannerDateIsAvailable);
        }
        final long _tmpBanner_end_date;
        _tmpBanner_end_date = _cursor.getLong(_cursorIndexOfBannerEndDate);
        final String _tmpBanner_id;
        if (_cursor.isNull(_cursorIndexOfBannerId)) {
          _tmpBanner_id = null;
        } else {
          _tmpBanner_id = _cursor.getString(_cursorIndexOfBannerId);
        }
        final String _tmpBanner_image_url;
        if (_cursor.isNull(_cursorIndexOfBannerImageUrl)) {
          _tmpBanner_image_url = null;
        } else {
          _tmpBanner_image_url = _cursor.getString(_cursorIndexOfBannerImageUrl);
        }
        final String _tmpBanner_name;
        if (_cursor.isNull(_cursorIndexOfBannerName)) {
          _tmpBanner_name = null;
        } else {
          _tmpBanner_name = _cursor.getString(_cursorIndexOfBannerName);
        }
        final long _tmpBanner_start_date;
        _tmpBanner_start_date = _cursor.getLong(_cursorIndexOfBannerStartDate);
        final String _tmpBanner_type;
        if (_cursor.isNull(_cursorIndexOfBannerType)) {
          _tmpBanner_type = null;
        } else {
          _tmpBanner_type = _cursor.getString(_cursorIndexOfBannerType);
        }
        final String _tmpBanner_type_name;
        if (_cursor.isNull(_cursorIndexOfBannerTypeName)) {
          _tmpBanner_type_name = null;
        } else {
          _tmpBanner_type_name = _cursor.getString(_cursorIndexOfBannerTypeName);
        }
        final String _tmpBook_number;
        if (_cursor.isNull(_cursorIndexOfBookNumber)) {
          _tmpBook_number = null;
        } else {
          _tmpBook_number = _cursor.getString(_cursorIndexOfBookNumber);
        }
        final String _tmpChapter_number;
        if (_cursor.isNull(_cursorIndexOfChapterNumber)) {
          _tmpChapter_number = null;
        } else {
          _tmpChapter_number = _cursor.getString(_cursorIndexOfChapterNumber);
        }
        final String _tmpFeature_name;
        if (_cursor.isNull(_cursorIndexOfFeatureName)) {
          _tmpFeature_name = null;
        } else {
          _tmpFeature_name = _cursor.getString(_cursorIndexOfFeatureName);
        }
        final String _tmpFestivel_date;
        if (_cursor.isNull(_cursorIndexOfFestivelDate)) {
          _tmpFestivel_date = null;
        } else {
          _tmpFestivel_date = _cursor.getString(_cursorIndexOfFestivelDate);
        }
        final String _tmpFestivel_name;
        if (_cursor.isNull(_cursorIndexOfFestivelName)) {
          _tmpFestivel_name = null;
        } else {
          _tmpFestivel_name = _cursor.getString(_cursorIndexOfFestivelName);
        }
        final String _tmpFestivel_web_url;
        if (_cursor.isNull(_cursorIndexOfFestivelWebUrl)) {
          _tmpFestivel_web_url = null;
        } else {
          _tmpFestivel_web_url = _cursor.getString(_cursorIndexOfFestivelWebUrl);
        }
        final String _tmpIs_active;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmpIs_active = null;
        } else {
          _tmpIs_active = _cursor.getString(_cursorIndexOfIsActive);
        }
        final String _tmpPromotion_name;
        if (_cursor.isNull(_cursorIndexOfPromotionName)) {
          _tmpPromotion_name = null;
        } else {
          _tmpPromotion_name = _cursor.getString(_cursorIndexOfPromotionName);
        }
        final String _tmpPromotion_web_url;
        if (_cursor.isNull(_cursorIndexOfPromotionWebUrl)) {
          _tmpPromotion_web_url = null;
        } else {
          _tmpPromotion_web_url = _cursor.getString(_cursorIndexOfPromotionWebUrl);
        }
        final String _tmpSubscription_type;
        if (_cursor.isNull(_cursorIndexOfSubscriptionType)) {
          _tmpSubscription_type = null;
        } else {
          _tmpSubscription_type = _cursor.getString(_cursorIndexOfSubscriptionType);
        }
        final String _tmpVerse_number;
        if (_cursor.isNull(_cursorIndexOfVerseNumber)) {
          _tmpVerse_number = null;
        } else {
          _tmpVerse_number = _cursor.getString(_cursorIndexOfVerseNumber);
        }
        final String _tmpVideo_type;
        if (_cursor.isNull(_cursorIndexOfVideoType)) {
          _tmpVideo_type = null;
        } else {
          _tmpVideo_type = _cursor.getString(_cursorIndexOfVideoType);
        }
        final String _tmpVideo_url;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideo_url = null;
        } else {
          _tmpVideo_url = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        // Built only when a row exists, with the same constructor argument order as in
        // displayAllBaner.
        _result = new homebannerData(_tmpId,_tmpBanner_date_is_available,_tmpBanner_end_date,_tmpBanner_id,_tmpBanner_image_url,_tmpBanner_name,_tmpBanner_start_date,_tmpBanner_type,_tmpBanner_type_name,_tmpBook_number,_tmpChapter_number,_tmpFeature_name,_tmpFestivel_date,_tmpFestivel_name,_tmpFestivel_web_url,_tmpIs_active,_tmpPromotion_name,_tmpPromotion_web_url,_tmpSubscription_type,_tmpVerse_number,_tmpVideo_type,_tmpVideo_url);
      } else {
        // null tells the caller that no banner with this id passes the date and type filters.
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether mapping succeeded or threw, so each call closes its cursor and releases its
      // statement exactly once.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like displayAllBaner but with no date condition, so banners outside their date range are
   * included as well. Only the two banner_type exclusions apply.
   */
  @Override
  public List<homebannerData> displayAllBaners(final String subscription_type,
      final String video_type) {
    // With no date placeholders, the type strings take positions 1 and 2. Null arguments or rows
    // with a NULL banner_type give no match, as in displayAllBaner.
    final String _sql = "SELECT * FROM banner WHERE banner_type != ? AND banner_type != ?";
    // The count passed here must equal the number of ? in the SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (subscription_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subscription_type);
    }
    _argIndex = 2;
    if (video_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, video_type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBannerDateIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_date_is_available");
      final int _cursorIndexOfBannerEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_end_date");
      final int _cursorIndexOfBannerId = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_id");
      final int _cursorIndexOfBannerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_url");
      final int _cursorIndexOfBannerName = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_name");
      final int _cursorIndexOfBannerStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_start_date");
      final int _cursorIndexOfBannerType = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_type");
      final int _cursorIndexOfBannerTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_type_name");
      final int _cursorIndexOfBookNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "book_number");
      final int _cursorIndexOfChapterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_number");
      final int _cursorIndexOfFeatureName = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_name");
      final int _cursorIndexOfFestivelDate = CursorUtil.getColumnIndexOrThrow(_cursor, "festivel_date");
      final int _cursorIndexOfFestivelName = CursorUtil.getColumnIndexOrThrow(_cursor, "festivel_name");
      final int _cursorIndexOfFestivelWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "festivel_web_url");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfPromotionName = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion_name");
      final int _cursorIndexOfPromotionWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion_web_url");
      final int _cursorIndexOfSubscriptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_type");
      final int _cursorIndexOfVerseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_number");
      final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_type");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
      final List<homebannerData> _result = new ArrayList<homebannerData>(_cursor.getCount());
      // Rows come in the order SQLite chooses. Without an ORDER BY, this query does not fix that
      // order.
      while(_cursor.moveToNext()) {
        final homebannerData _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpBanner_date_is_available;
        if (_cursor.isNull(_cursorIndexOfBannerDateIsAvailable)) {
          _tmpBanner_date_is_available = null;
        } else {
          _tmpBanner_date_is_available = _cursor.getString(_cursorIndexOfBannerDateIsAvailable);
        }
        final long _tmpBanner_end_date;
        // Without a date filter a row can reach this point with a NULL end date. Android's SQLite
        // cursor returns 0 from getLong for NULL, so such a date comes back as 0; the start date
        // below behaves the same way.
        _tmpBanner_end_date = _cursor.getLong(_cursorIndexOfBannerEndDate);
        final String _tmpBanner_id;
        if (_cursor.isNull(_cursorIndexOfBannerId)) {
          _tmpBanner_id = null;
        } else {
          _tmpBanner_id = _cursor.getString(_cursorIndexOfBannerId);
        }
        final String _tmpBanner_image_url;
        if (_cursor.isNull(_cursorIndexOfBannerImageUrl)) {
          _tmpBanner_image_url = null;
        } else {
          _tmpBanner_image_url = _cursor.getString(_cursorIndexOfBannerImageUrl);
        }
        final String _tmpBanner_name;
        if (_cursor.isNull(_cursorIndexOfBannerName)) {
          _tmpBanner_name = null;
        } else {
          _tmpBanner_name = _cursor.getString(_cursorIndexOfBannerName);
        }
        final long _tmpBanner_start_date;
        _tmpBanner_start_date = _cursor.getLong(_cursorIndexOfBannerStartDate);
        final String _tmpBanner_type;
        if (_cursor.isNull(_cursorIndexOfBannerType)) {
          _tmpBanner_type = null;
        } else {
          _tmpBanner_type = _cursor.getString(_cursorIndexOfBannerType);
        }
        final String _tmpBanner_type_name;
        if (_cursor.isNull(_cursorIndexOfBannerTypeName)) {
          _tmpBanner_type_name = null;
        } else {
          _tmpBanner_type_name = _cursor.getString(_cursorIndexOfBannerTypeName);
        }
        final String _tmpBook_number;
        if (_cursor.isNull(_cursorIndexOfBookNumber)) {
          _tmpBook_number = null;
        } else {
          _tmpBook_number = _cursor.getString(_cursorIndexOfBookNumber);
        }
        final String _tmpChapter_number;
        if (_cursor.isNull(_cursorIndexOfChapterNumber)) {
          _tmpChapter_number = null;
        } else {
          _tmpChapter_number = _cursor.getString(_cursorIndexOfChapterNumber);
        }
        final String _tmpFeature_name;
        if (_cursor.isNull(_cursorIndexOfFeatureName)) {
          _tmpFeature_name = null;
        } else {
          _tmpFeature_name = _cursor.getString(_cursorIndexOfFeatureName);
        }
        final String _tmpFestivel_date;
        if (_cursor.isNull(_cursorIndexOfFestivelDate)) {
          _tmpFestivel_date = null;
        } else {
          _tmpFestivel_date = _cursor.getString(_cursorIndexOfFestivelDate);
        }
        final String _tmpFestivel_name;
        if (_cursor.isNull(_cursorIndexOfFestivelName)) {
          _tmpFestivel_name = null;
        } else {
          _tmpFestivel_name = _cursor.getString(_cursorIndexOfFestivelName);
        }
        final String _tmpFestivel_web_url;
        if (_cursor.isNull(_cursorIndexOfFestivelWebUrl)) {
          _tmpFestivel_web_url = null;
        } else {
          _tmpFestivel_web_url = _cursor.getString(_cursorIndexOfFestivelWebUrl);
        }
        final String _tmpIs_active;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmpIs_active = null;
        } else {
          _tmpIs_active = _cursor.getString(_cursorIndexOfIsActive);
        }
        final String _tmpPromotion_name;
        if (_cursor.isNull(_cursorIndexOfPromotionName)) {
          _tmpPromotion_name = null;
        } else {
          _tmpPromotion_name = _cursor.getString(_cursorIndexOfPromotionName);
        }
        final String _tmpPromotion_web_url;
        if (_cursor.isNull(_cursorIndexOfPromotionWebUrl)) {
          _tmpPromotion_web_url = null;
        } else {
          _tmpPromotion_web_url = _cursor.getString(_cursorIndexOfPromotionWebUrl);
        }
        final String _tmpSubscription_type;
        if (_cursor.isNull(_cursorIndexOfSubscriptionType)) {
          _tmpSubscription_type = null;
        } else {
          _tmpSubscription_type = _cursor.getString(_cursorIndexOfSubscriptionType);
        }
        final String _tmpVerse_number;
        if (_cursor.isNull(_cursorIndexOfVerseNumber)) {
          _tmpVerse_number = null;
        } else {
          _tmpVerse_number = _cursor.getString(_cursorIndexOfVerseNumber);
        }
        final String _tmpVideo_type;
        if (_cursor.isNull(_cursorIndexOfVideoType)) {
          _tmpVideo_type = null;
        } else {
          _tmpVideo_type = _cursor.getString(_cursorIndexOfVideoType);
        }
        final String _tmpVideo_url;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideo_url = null;
        } else {
          _tmpVideo_url = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        // Each iteration creates a new object, so entries in the list share no state with each
        // other or with the cursor.
        _item = new homebannerData(_tmpId,_tmpBanner_date_is_available,_tmpBanner_end_date,_tmpBanner_id,_tmpBanner_image_url,_tmpBanner_name,_tmpBanner_start_date,_tmpBanner_type,_tmpBanner_type_name,_tmpBook_number,_tmpChapter_number,_tmpFeature_name,_tmpFestivel_date,_tmpFestivel_name,_tmpFestivel_web_url,_tmpIs_active,_tmpPromotion_name,_tmpPromotion_web_url,_tmpSubscription_type,_tmpVerse_number,_tmpVideo_type,_tmpVideo_url);
        _result.add(_item);
      }
      // An empty table, or a pair of arguments that excludes every row, gives an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports whether a row with this banner_id exists, based on the first column of the first
   * matching row read as an int.
   */
  @Override
  public boolean checkBannerId(final String banner_id) {
    // SELECT * is used only for its first column; no column is looked up by name in this method.
    final String _sql = "SELECT * FROM banner WHERE banner_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null banner_id binds NULL, which matches no row, so the result is then false.
    if (banner_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, banner_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // moveToFirst is false when no row has this banner_id, and the result is then false without
      // reading anything.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        // Column 0 of SELECT * is whichever column the table declares first. getInt on Android's
        // SQLite cursor returns 0 for NULL.
        _tmp = _cursor.getInt(0);
        // Any nonzero value counts as found: a first column holding 5 gives true, and one holding
        // 0 gives false.
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing in finally keeps the pool entry from staying held if getInt throws.
      _statement.release();
    }
  }

  /**
   * Loads the first row with the given banner_id regardless of dates and types, or returns null
   * when no row has it. It is the full-row counterpart of checkBannerId.
   */
  @Override
  public homebannerData getSingleBannerId(final String banner_id) {
    // Same SQL as checkBannerId, but here every column is looked up by name and copied into the
    // object.
    final String _sql = "SELECT * FROM banner WHERE banner_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument matches nothing and leads to a null result.
    if (banner_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, banner_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These are the same by-name lookups as in the filtered queries, since SELECT * returns
      // every column of the table.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBannerDateIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_date_is_available");
      final int _cursorIndexOfBannerEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_end_date");
      final int _cursorIndexOfBannerId = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_id");
      final int _cursorIndexOfBannerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_url");
      final int _cursorIndexOfBannerName = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_name");
      final int _cursorIndexOfBannerStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_start_date");
      final int _cursorIndexOfBannerType = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_type");
      final int _cursorIndexOfBannerTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_type_name");
      final int _cursorIndexOfBookNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "book_number");
      final int _cursorIndexOfChapterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_number");
      final int _cursorIndexOfFeatureName = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_name");
      final int _cursorIndexOfFestivelDate = CursorUtil.getColumnIndexOrThrow(_cursor, "festivel_date");
      final int _cursorIndexOfFestivelName = CursorUtil.getColumnIndexOrThrow(_cursor, "festivel_name");
      final int _cursorIndexOfFestivelWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "festivel_web_url");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfPromotionName = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion_name");
      final int _cursorIndexOfPromotionWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion_web_url");
      final int _cursorIndexOfSubscriptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_type");
      final int _cursorIndexOfVerseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_number");
      final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_type");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
      final homebannerData _result;
      // If banner_id is repeated in the table, only the first row returned is used.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpBanner_date_is_available;
        if (_cursor.isNull(_cursorIndexOfBannerDateIsAvailable)) {
          _tmpBanner_date_is_available = null;
        } else {
          _tmpBanner_date_is_available = _cursor.getString(_cursorIndexOfBannerDateIsAvailable);
        }
        final long _tmpBanner_end_date;
        // No date condition filters these rows, so a NULL end or start date can occur here and
        // reads back as 0.
        _tmpBanner_end_date = _cursor.getLong(_cursorIndexOfBannerEndDate);
        final String _tmpBanner_id;
        if (_cursor.isNull(_cursorIndexOfBannerId)) {
          _tmpBanner_id = null;
        } else {
          _tmpBanner_id = _cursor.getString(_cursorIndexOfBannerId);
        }
        final String _tmpBanner_image_url;
        if (_cursor.isNull(_cursorIndexOfBannerImageUrl)) {
          _tmpBanner_image_url = null;
        } else {
          _tmpBanner_image_url = _cursor.getString(_cursorIndexOfBannerImageUrl);
        }
        final String _tmpBanner_name;
        if (_cursor.isNull(_cursorIndexOfBannerName)) {
          _tmpBanner_name = null;
        } else {
          _tmpBanner_name = _cursor.getString(_cursorIndexOfBannerName);
        }
        final long _tmpBanner_start_date;
        _tmpBanner_start_date = _cursor.getLong(_cursorIndexOfBannerStartDate);
        final String _tmpBanner_type;
        if (_cursor.isNull(_cursorIndexOfBannerType)) {
          _tmpBanner_type = null;
        } else {
          _tmpBanner_type = _cursor.getString(_cursorIndexOfBannerType);
        }
        final String _tmpBanner_type_name;
        if (_cursor.isNull(_cursorIndexOfBannerTypeName)) {
          _tmpBanner_type_name = null;
        } else {
          _tmpBanner_type_name = _cursor.getString(_cursorIndexOfBannerTypeName);
        }
        final String _tmpBook_number;
        if (_cursor.isNull(_cursorIndexOfBookNumber)) {
          _tmpBook_number = null;
        } else {
          _tmpBook_number = _cursor.getString(_cursorIndexOfBookNumber);
        }
        final String _tmpChapter_number;
        if (_cursor.isNull(_cursorIndexOfChapterNumber)) {
          _tmpChapter_number = null;
        } else {
          _tmpChapter_number = _cursor.getString(_cursorIndexOfChapterNumber);
        }
        final String _tmpFeature_name;
        if (_cursor.isNull(_cursorIndexOfFeatureName)) {
          _tmpFeature_name = null;
        } else {
          _tmpFeature_name = _cursor.getString(_cursorIndexOfFeatureName);
        }
        final String _tmpFestivel_date;
        if (_cursor.isNull(_cursorIndexOfFestivelDate)) {
          _tmpFestivel_date = null;
        } else {
          _tmpFestivel_date = _cursor.getString(_cursorIndexOfFestivelDate);
        }
        final String _tmpFestivel_name;
        if (_cursor.isNull(_cursorIndexOfFestivelName)) {
          _tmpFestivel_name = null;
        } else {
          _tmpFestivel_name = _cursor.getString(_cursorIndexOfFestivelName);
        }
        final String _tmpFestivel_web_url;
        if (_cursor.isNull(_cursorIndexOfFestivelWebUrl)) {
          _tmpFestivel_web_url = null;
        } else {
          _tmpFestivel_web_url = _cursor.getString(_cursorIndexOfFestivelWebUrl);
        }
        final String _tmpIs_active;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmpIs_active = null;
        } else {
          _tmpIs_active = _cursor.getString(_cursorIndexOfIsActive);
        }
        final String _tmpPromotion_name;
        if (_cursor.isNull(_cursorIndexOfPromotionName)) {
          _tmpPromotion_name = null;
        } else {
          _tmpPromotion_name = _cursor.getString(_cursorIndexOfPromotionName);
        }
        final String _tmpPromotion_web_url;
        if (_cursor.isNull(_cursorIndexOfPromotionWebUrl)) {
          _tmpPromotion_web_url = null;
        } else {
          _tmpPromotion_web_url = _cursor.getString(_cursorIndexOfPromotionWebUrl);
        }
        final String _tmpSubscription_type;
        if (_cursor.isNull(_cursorIndexOfSubscriptionType)) {
          _tmpSubscription_type = null;
        } else {
          _tmpSubscription_type = _cursor.getString(_cursorIndexOfSubscriptionType);
        }
        final String _tmpVerse_number;
        if (_cursor.isNull(_cursorIndexOfVerseNumber)) {
          _tmpVerse_number = null;
        } else {
          _tmpVerse_number = _cursor.getString(_cursorIndexOfVerseNumber);
        }
        final String _tmpVideo_type;
        if (_cursor.isNull(_cursorIndexOfVideoType)) {
          _tmpVideo_type = null;
        } else {
          _tmpVideo_type = _cursor.getString(_cursorIndexOfVideoType);
        }
        final String _tmpVideo_url;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideo_url = null;
        } else {
          _tmpVideo_url = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        // Uses the same 22-argument constructor order as the other three read methods, so a change
        // to that constructor must be made in all four places.
        _result = new homebannerData(_tmpId,_tmpBanner_date_is_available,_tmpBanner_end_date,_tmpBanner_id,_tmpBanner_image_url,_tmpBanner_name,_tmpBanner_start_date,_tmpBanner_type,_tmpBanner_type_name,_tmpBook_number,_tmpChapter_number,_tmpFeature_name,_tmpFestivel_date,_tmpFestivel_name,_tmpFestivel_web_url,_tmpIs_active,_tmpPromotion_name,_tmpPromotion_web_url,_tmpSubscription_type,_tmpVerse_number,_tmpVideo_type,_tmpVideo_url);
      } else {
        // A banner_id that is absent gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally, after the cursor is closed, on both the found and the not-found
      // paths.
      _statement.release();
    }
  }

  /**
   * Tells Room that no type converters are needed: every value bound or read in this class is a
   * String, int or long, which SQLite stores directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
