/*
 * Exercises the database-backed stores for a reader's own data, one test per store, by calling
 * each view model, or the banner DAO, and reading the result straight back with no UI. Each test
 * writes a few rows and then looks them up by their key. For most stores the key is book, chapter
 * and verse; for the favourites it is an id string. Most tests then edit or delete one row and
 * check that only that row changed.
 */
package com.sky.malayalambible.data

import com.sky.malayalambible.Entity.roomEntity.Bookmarks
import com.sky.malayalambible.Entity.roomEntity.MarkAsReadEntity
import com.sky.malayalambible.Entity.roomEntity.NoteEntity
import com.sky.malayalambible.Entity.roomEntity.VideoEntity
import com.sky.malayalambible.Entity.roomEntity.calendar_notes
import com.sky.malayalambible.Entity.roomEntity.copyverse_entity
import com.sky.malayalambible.Entity.roomEntity.local_festival_srorage
import com.sky.malayalambible.Entity.roomEntity.favourite
import com.sky.malayalambible.Entity.roomEntity.textfavourite
import com.sky.malayalambible.Entity.roomEntity.versecolorSaver
import com.sky.malayalambible.Entity.roomEntity.wallpaper_favourite
import com.sky.malayalambible.databases.bibleDatabase
import com.sky.malayalambible.model.homebannerData
import com.sky.malayalambible.viewModel.Bookmark_viewModel
import com.sky.malayalambible.viewModel.Favouriteviewmodel
import com.sky.malayalambible.viewModel.Note_viewModel
import com.sky.malayalambible.viewModel.calendar_note_viewModel
import com.sky.malayalambible.viewModel.copyverse_viewmodel
import com.sky.malayalambible.viewModel.local_festival_srotage_viewmodel
import com.sky.malayalambible.viewModel.mark_viewModel
import com.sky.malayalambible.viewModel.verseColorSaver_viewModel
import com.sky.malayalambible.viewModel.wallpaperfavourite_viewmodel
import com.sky.malayalambible.viewmodel.Videoviewable
import com.sky.malayalambible.viewmodel.textFavouriteviewmodel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserDataTest {
    /**
     * The asserts follow each write with no wait, so every test counts on a write being visible as
     * soon as its call returns.
     */
    @get:Rule val db = DbRule()

    @Test fun bookmarkAddAndRemove() {
        val vm = Bookmark_viewModel(db.app)
        // The second value is the book number read back as booknum below; the three numbers after
        // it are the key that BookmarkChecker and deleteBookmark take.
        vm.InsertBook(Bookmarks(0, 43, 3, 16, 1L))
        vm.InsertBook(Bookmarks(0, 19, 23, 1, 2L))
        assertTrue(vm.BookmarkChecker(43, 3, 16))
        // Expected as 19 then 43 although 43 was inserted first, so the list is not in insertion
        // order.
        assertEquals(listOf(19, 43), vm.getAllBookmarkRecord.now().map { it.booknum })
        vm.deleteBookmark(43, 3, 16)
        assertFalse(vm.BookmarkChecker(43, 3, 16))
        // Deleting by the 43, 3, 16 key must leave the other bookmark in place.
        assertTrue(vm.BookmarkChecker(19, 23, 1))
    }

    @Test fun noteAddEditDelete() {
        val vm = Note_viewModel(db.app)
        vm.InsertNote(NoteEntity(0, 1, 1, 1, "first", 1L))
        vm.InsertNote(NoteEntity(0, 1, 1, 2, "second", 2L))
        assertEquals("first", vm.getNote(1, 1, 1))
        // updateNote rewrites the text and time of the row with this key rather than adding a row,
        // so the list below still holds two notes, the edited verse 1 note first.
        vm.updateNote(1, 1, 1, "edited", 3L)
        assertEquals(listOf("edited", "second"), vm.NoteLiveData.now().map { it.Note })
        vm.deleteNote(1, 1, 1)
        assertFalse(vm.NoteChecker(1, 1, 1))
        assertTrue(vm.NoteChecker(1, 1, 2))
    }

    @Test fun calendarNoteAddEditDelete() {
        val vm = calendar_note_viewModel(db.app)
        // The month is stored as a name, "December", while the festival store below keys months by
        // number strings such as "12".
        vm.insertdata(calendar_notes(0, date = 25, month = "December", year = 2026, title = "Feast", note = "Church", dateinmillisecond = 5L))
        assertTrue(vm.check_note(dater = 25, month = "December", year = 2026))
        vm.update_note(dater = 25, month = "December", year = 2026, note = "Home", title = "Christmas")
        assertEquals("Christmas", vm.gettitle(25, "December", 2026))
        // getdate lists the days of the month and year that hold a note: only 25.
        assertEquals(listOf(25), vm.getdate("December", 2026).now())
        vm.delete_note(dater = 25, month = "December", year = 2026)
        // With the month's one note deleted, its list is empty.
        assertTrue(vm.getdatabyyearandmonth_list("December", 2026).now().isEmpty())
    }

    @Test fun festivalsStoredByMonth() {
        val vm = local_festival_srotage_viewmodel(db.app)
        // Between festivals only the title, the Long date value and the month string change; every
        // other field is fixed, the year "2026" among them.
        fun fest(title: String, date: Long, month: String) = local_festival_srorage(0, "", "43", "1", "1", "3", "", "", 0L, 0L,
            date, "", "", "", title, "1", "2026", "", "#FFFFFF", "16", "2026", month, "25")
        vm.insertdata(fest("Christmas", 2000L, "12"))
        vm.insertdata(fest("Easter", 1000L, "4"))
        // Only Christmas is in month "12" of "2026"; Easter, stored under "4", is left out.
        assertEquals(listOf("Christmas"), vm.get_everymonth_festivals("12", "2026").map { it.festivel_title })
        assertTrue(vm.isavaiableFestivalDate(2000L))
        // 1500 lies between the stored values 1000 and 2000 but matches neither, so the lookup is
        // an exact match, not a range.
        assertFalse(vm.isavaiableFestivalDate(1500L))
        // For "2026" the expected answer is "2000", the larger of the two stored date values 1000
        // and 2000, returned as a string.
        assertEquals("2000", vm.getMaxFetcheryear("2026"))
    }

    @Test fun copiedVerseHighlights() {
        val vm = copyverse_viewmodel(db.app)
        // A null first value leaves the id to the database; "colorless" marks a copied verse with
        // no highlight.
        vm.insertdata(copyverse_entity(null, 1, 1, 1, "In the beginning", "colorless"))
        vm.insertdata(copyverse_entity(null, 1, 1, 2, "And the earth", "#FFEB3B"))
        // gethighlighter lists only verses whose colour is not "colorless", so verse 2 alone.
        assertEquals(listOf(2), vm.gethighlighter().now().map { it.versenumber })
        vm.changeversecolor("#8BC34A", 1, 1, 1)
        assertEquals("#8BC34A", vm.checkcolor(1, 1, 1))
        // getcopychapterverse lists both copied verses of book 1, chapter 1 whatever their colour,
        // verse 1 first.
        assertEquals(listOf("In the beginning", "And the earth"), vm.getcopychapterverse(1, 1).now().map { it.copyverse })
    }

    @Test fun verseColourSaveReadClear() {
        val vm = verseColorSaver_viewModel(db.app)
        vm.insertAllColor(versecolorSaver(0, 1, 1, 3, "#FFEB3B", 1L))
        vm.insertAllColor(versecolorSaver(0, 1, 1, 4, "#8BC34A", 2L))
        assertEquals("#FFEB3B", vm.getColor(1, 1, 3))
        // The update keeps the row count at two: the list below still holds verses 3 and 4.
        vm.updateColor(1, 1, 3, "#03A9F4", 3L)
        assertEquals(listOf(3, 4), vm.getGetLiveverseColor().now().map { it.versenum })
        vm.deleteColor(1, 1, 3)
        assertFalse(vm.check(1, 1, 3))
        // With the row gone, check is false and getColor gives null rather than a default colour.
        assertNull(vm.getColor(1, 1, 3))
    }

    @Test fun markChapterReadAndUnread() {
        val vm = mark_viewModel(db.app)
        // finder and deleter take the entity's last two values, and getCount takes the first of
        // those two.
        vm.insertnewmark(MarkAsReadEntity(0, 1, 1))
        vm.insertnewmark(MarkAsReadEntity(0, 1, 2))
        vm.insertnewmark(MarkAsReadEntity(0, 2, 1))
        assertTrue(vm.finder(1, 2))
        // Book 1 has chapters 1 and 2 marked, so the count is 2; the book 2 row is not counted.
        assertEquals(2, vm.getCount(1))
        vm.deleter(1, 2)
        assertFalse(vm.finder(1, 2))
        // After unmarking chapter 2 the count drops to 1, and a book with no rows gives 0.
        assertEquals(1, vm.getCount(1))
        assertEquals(0, vm.getCount(3))
    }

    @Test fun favouritesAddAndRemove() {
        // Four separate favourite stores, each keyed by its own id string; deleting one id must
        // leave the other rows of the same store.
        val images = Favouriteviewmodel(db.app)
        images.insertimages(favourite(0, "i1", "http://x/1.jpg", 1L))
        images.insertimages(favourite(0, "i2", "http://x/2.jpg", 2L))
        images.deleteimage("i1")
        assertEquals(listOf("i2"), images.getalldata.now().map { it.image_id })

        val texts = textFavouriteviewmodel(db.app)
        texts.insertimages(textfavourite(1, "c", "t1", "text", "author"))
        assertTrue(texts.checkfavimage("t1"))
        texts.deleteimage("t1")
        // With its only row removed, AlltextAfterDelete returns an empty list.
        assertTrue(texts.AlltextAfterDelete().isEmpty())

        val walls = wallpaperfavourite_viewmodel(db.app)
        walls.insertimages(wallpaper_favourite(0, "w1", "http://x/w.jpg", 1L))
        assertTrue(walls.checkfavimage("w1"))
        walls.deleteimage("w1")
        assertFalse(walls.checkfavimage("w1"))

        val videos = Videoviewable(db.app)
        videos.Insertvideo(VideoEntity(0, "v1", "thumb", "title", "http://x/v.mp4", "1", "3:00"))
        videos.Insertvideo(VideoEntity(0, "v2", "thumb", "title", "http://x/v2.mp4", "1", "1:00"))
        assertTrue(videos.checkvideo("v1"))
        videos.deletevideo("v1")
        assertEquals(listOf("v2"), videos.AllvideoAfterDelete().map { it.video_id })
    }

    @Test fun bannerInsertUpdateAndExpiry() {
        val dao = bibleDatabase.getInstance(db.app).bannnerDaos()
        // Only the end time, the banner id and the type differ between the three banners.
        fun banner(id: String, type: String, end: Long) = homebannerData(0, "1", end, id, "img", "name $id", 100L,
            type, "", "", "", "", "", "", "", "1", "", "", "0", "", "", "")
        dao.insertBanner(banner("live", "1", 500L))
        dao.insertBanner(banner("expired", "1", 150L))
        dao.insertBanner(banner("video", "3", 500L))
        // At time 200 "live" (end 500, type "1") comes back, but "expired" (end 150) does not, and
        // neither does "video" (end 500, type "3").
        assertEquals(listOf("live"), dao.displayAllBaner(200L, "2", "3").map { it.banner_id })
        // The single lookup applies the same time test: at 200 the banner ending at 150 gives
        // null.
        assertNull(dao.displaySingleBaner(200L, "2", "3", "expired"))
        // This query takes no time, and with "2" and "4" all three banners come back, the type "3"
        // one included.
        assertEquals(3, dao.displayAllBaners("2", "4").size)
        // checkBannerId finds a banner by id whatever its end time, so the expired one still
        // counts.
        assertTrue(dao.checkBannerId("expired"))
        assertFalse(dao.checkBannerId("none"))
        // The stored row is copied with only its name changed; the !! fails the test at once if
        // the id lookup returns null.
        dao.updatebanner(dao.getSingleBannerId("live")!!.copy(banner_name = "renamed"))
        assertEquals("renamed", dao.getSingleBannerId("live")!!.banner_name)
    }
}
