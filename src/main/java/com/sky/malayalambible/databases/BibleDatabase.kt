/*
 * Defines the Room database holding the Bible text and the reader's own tables, and hands out one
 * shared instance through getInstance. The first call builds bible.db. When Room creates that
 * file, it runs each non-blank line of the bundled bible.sql. When it opens a version 1 file, it
 * runs MIGRATION_1_2 to add the note time column. All DAO getters hang off that single instance.
 */
package com.sky.malayalambible.databases

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.sky.malayalambible.Entity.roomEntity.Book
import com.sky.malayalambible.Entity.roomEntity.Bookmarks
import com.sky.malayalambible.Entity.roomEntity.MarkAsReadEntity
import com.sky.malayalambible.Entity.roomEntity.NoteEntity
import com.sky.malayalambible.Entity.roomEntity.VerseDisplay
import com.sky.malayalambible.Entity.roomEntity.VideoEntity
import com.sky.malayalambible.Entity.roomEntity.calendar_notes
import com.sky.malayalambible.Entity.roomEntity.copyverse_entity
import com.sky.malayalambible.Entity.roomEntity.eng_book
import com.sky.malayalambible.Entity.roomEntity.eng_verse
import com.sky.malayalambible.Entity.roomEntity.favourite
import com.sky.malayalambible.Entity.roomEntity.local_festival_srorage
import com.sky.malayalambible.Entity.roomEntity.refresher
import com.sky.malayalambible.Entity.roomEntity.textfavourite
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.Entity.roomEntity.versecolorSaver
import com.sky.malayalambible.Entity.roomEntity.wallpaper_favourite
import com.sky.malayalambible.dao.BibleDao
import com.sky.malayalambible.dao.BiblesDao
import com.sky.malayalambible.dao.Bookmark_dao
import com.sky.malayalambible.dao.Verse_of_the_day_dao
import com.sky.malayalambible.dao.VideoDao
import com.sky.malayalambible.dao.bannerDao
import com.sky.malayalambible.dao.bannerDao_Impl
import com.sky.malayalambible.dao.calendar_note_dao
import com.sky.malayalambible.dao.copyverse_dao
import com.sky.malayalambible.dao.detail_dao
import com.sky.malayalambible.dao.favourite_dao
import com.sky.malayalambible.dao.local_festival_storage_dao
import com.sky.malayalambible.dao.markDao
import com.sky.malayalambible.dao.note_dao
import com.sky.malayalambible.dao.textfavourite_dao
import com.sky.malayalambible.dao.verseColorSaver_dao
import com.sky.malayalambible.dao.verseColorSaver_dao_Impl
import com.sky.malayalambible.dao.verse_dao
import com.sky.malayalambible.dao.verses_dao
import com.sky.malayalambible.dao.wallpaperfavourite_dao
import com.sky.malayalambible.model.homebannerData

// The app's one database: the Bible text (book, verse, ENGbook, eng_verse; filled from assets/bible.sql when it
// is created) and the reader's own tables.
@Database(
    entities = [Book::class, verse::class, eng_book::class, eng_verse::class, Bookmarks::class, NoteEntity::class,
        MarkAsReadEntity::class, versecolorSaver::class, copyverse_entity::class, VerseDisplay::class,
        calendar_notes::class, local_festival_srorage::class, homebannerData::class, favourite::class,
        textfavourite::class, wallpaper_favourite::class, VideoEntity::class, refresher::class],
    version = 2, exportSchema = false
)
abstract class bibleDatabase : RoomDatabase() {
    abstract fun bookDao(): BibleDao
    abstract fun booksDao(): BiblesDao
    abstract fun verseDao(): verse_dao
    abstract fun versesDao(): verses_dao
    abstract fun Bookmarkdao(): Bookmark_dao
    abstract fun notedao(): note_dao
    abstract fun markDao(): markDao
    /**
     * This getter is concrete rather than abstract, so each call constructs a new
     * verseColorSaver_dao_Impl bound to this database instead of reusing one.
     */
    fun verseColor(): verseColorSaver_dao = verseColorSaver_dao_Impl(this)
    abstract fun versecopy(): copyverse_dao
    abstract fun verseofthedaydao(): Verse_of_the_day_dao
    abstract fun calendarnoteDao(): calendar_note_dao
    abstract fun localfestivaldao(): local_festival_storage_dao
    /**
     * Same pattern as verseColor: each call makes a new bannerDao_Impl over this database.
     */
    fun bannnerDaos(): bannerDao = bannerDao_Impl(this)
    abstract fun favdao(): favourite_dao
    abstract fun textdao(): textfavourite_dao
    abstract fun walldao(): wallpaperfavourite_dao
    abstract fun videoDao(): VideoDao
    abstract fun detaildao(): detail_dao

    companion object {
        /**
         * Volatile, so a thread that skips the lock in getInstance still sees an instance written
         * by another thread.
         */
        @Volatile
        private var INSTANCE: bibleDatabase? = null

        // Version 1 kept notes without the time they were written
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Checking first lets the migration run on a notes table that already has the
                // column, where a plain ALTER would fail as a duplicate column. The default of 0
                // fills the column for rows written before the upgrade.
                if (!doesColumnExistInTable(db, "notes", "notermillis")) {
                    db.execSQL("ALTER TABLE notes ADD COLUMN notermillis INTEGER NOT NULL DEFAULT 0")
                }
            }
        }

        /**
         * Double-checked locking. The outer null check skips the lock once the database is built.
         * The inner one stops two threads that both saw null from building two databases.
         */
        fun getInstance(context: Context): bibleDatabase {
            return INSTANCE ?: synchronized(this) {
                // The application context is used so the singleton does not keep alive whichever
                // activity first called this.
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, bibleDatabase::class.java, "bible.db")
                    .addCallback(object : Callback() {
                        // Runs only when bible.db is first created, not when an existing file is
                        // opened or migrated, so the Bible text is loaded once. A statement split
                        // over several lines would be sent as separate broken pieces.
                        override fun onCreate(db: SupportSQLiteDatabase) {
                            // assets/bible.sql: one statement a line
                            context.applicationContext.assets.open("bible.sql").bufferedReader().useLines { lines ->
                                lines.filter { it.isNotBlank() }.forEach { db.execSQL(it) }
                            }
                        }
                    })
                    .addMigrations(MIGRATION_1_2)
                    .allowMainThreadQueries()
                    .build().also { INSTANCE = it }
            }
        }
    }
}

private fun doesColumnExistInTable(db: SupportSQLiteDatabase, tableName: String, columnToCheck: String): Boolean {
    // Any failure, such as a missing table, yields false, so MIGRATION_1_2 would then go on to
    // attempt the ALTER.
    return try {
        // Query the table to get column info
        val cursor = db.query("SELECT * FROM $tableName LIMIT 0", emptyArray())
        cursor.use {
            // Get the index of the column, returns -1 if not found
            val index = it.getColumnIndex(columnToCheck)
            index != -1
        }
    } catch (e: Exception) {
        // Handle potential SQL errors (e.g., table does not exist)
        false
    }
}
