/*
 * Data tests of the Bible view models against the bundled text: the book list, chapter and verse
 * lookups, full-text search with its testament and single-book filters, and the verse-of-the-day
 * table. DbRule makes the LiveData results arrive at once, so now() can read them directly.
 */
package com.sky.malayalambible.data

import com.sky.malayalambible.Entity.roomEntity.VerseDisplay
import com.sky.malayalambible.viewModel.BibleSecondViewModel
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.verse_of_the_day_viewModel
import com.sky.malayalambible.viewModel.verse_viewModel
import com.sky.malayalambible.viewModel.verses_viewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BibleTextTest {
    @get:Rule val db = DbRule()

    @Test fun booksAndChapterText() {
        val books = BibleViewModel(db.app)
        // Books are numbered from 0: book 18 has 150 chapters, and 65 is Revelation.
        assertEquals(66, books.readAllbylist.size)
        assertEquals(150, books.getChapterCount(18))
        assertEquals(42, books.getBookNum(books.getBookname(42)))
        assertEquals("Revelation", BibleSecondViewModel(db.app).getBookname(65))

        val verses = verse_viewModel(db.app)
        // Chapters and verses are also zero-based. (0, 0) is Genesis 1 with 31 verses, and (42, 2,
        // 15) is John 3:16.
        val genesis1 = verses.readAllversebylist(0, 0)
        assertEquals(31, genesis1.size)
        assertEquals(31, verses.versecount(0, 0))
        assertEquals("In the beginning God created the heaven and the earth.", genesis1[0].content)
        assertEquals(6, verses.verserd(18, 22).now().size)
        assertTrue(verses.getverse(42, 2, 15).startsWith("For God so loved the world"))
        // Book 0 has no chapter at index 1 in this database, so checkverse is false and the list
        // is empty.
        assertFalse(verses.checkverse(0, 1))
        assertTrue(verses.readAllversebylist(0, 1).isEmpty())
        // Genesis 1 holds verse indexes 0 to 30, so index 31 returns null.
        assertNull(verses.getverse(0, 0, 31))
        // verse_viewModel and verses_viewModel must return the same text for the same verse.
        assertEquals(verses.getverse(0, 0, 0), verses_viewModel(db.app).getverse(0, 0, 0))
    }

    @Test fun searchAllOldNewAndOneBook() {
        val verses = verse_viewModel(db.app)
        val all = verses.verseAllBook("light").now()
        assertTrue(all.any { it.book_num == 0 } && all.any { it.book_num == 42 })
        // ranked as bm25 ranks: the verse with the most hits first
        assertEquals(3, verses.verseAllBook("charity").now().first().verse_num)
        // The testament filters split on book number: below 39 is the Old Testament, 39 and up the
        // New.
        assertTrue(verses.displayOldTestMent("light").now().all { it.book_num < 39 })
        assertTrue(verses.dipsplayNewtest("light").now().all { it.book_num >= 39 })
        assertEquals(setOf(42), verses.displayAllBooks(42, "light").now().map { it.book_num }.toSet())
        assertTrue(verses.verseAllBook("zebra").now().isEmpty())
        // the last verse of the Old Testament (id 1339) and the first of the New (id 1340)
        assertEquals(listOf(38), verses.displayOldTestMent("children").now().map { it.book_num })
        assertTrue(verses.dipsplayNewtest("children").now().isEmpty())
        assertEquals(listOf(39), verses.dipsplayNewtest("manner").now().map { it.book_num })
        assertTrue(verses.displayOldTestMent("manner").now().isEmpty())
        // numbers are not text: a verse number does not match
        assertTrue(verses.verseAllBook("1339").now().isEmpty())
        // The single-book search in verses_viewModel finds exactly one "tinkling" verse in book
        // 45.
        assertEquals(1, verses_viewModel(db.app).displayAllBooks(45, "tinkling").now().size)
    }

    @Test fun verseOfTheDayIsTheLatest() {
        val day = verse_of_the_day_viewModel(db.app)
        // The last argument is the timestamp. The entry stamped 2000 is newer than the one stamped
        // 1000.
        day.insertdata(VerseDisplay(0, "", 0, "", 18, 22, "0", 1000L))
        day.insertdata(VerseDisplay(0, "", 0, "", 42, 2, "15", 2000L))
        // Returns the entry with the largest timestamp, so booknum gives 42, the second insert.
        val latest = day.displayMaxTImeStam()
        assertEquals(42, day.booknum(latest))
        assertTrue(day.checker(18, 22, "0"))
        // deleteFirst removes the older entry: afterwards checker no longer finds book 18, chapter
        // 22, verse "0".
        day.deleteFirst()
        assertFalse(day.checker(18, 22, "0"))
        val text = verse_viewModel(db.app).getverse(day.booknum(latest), day.chapternum(latest), day.versenum(latest).toInt())
        assertTrue(text.contains("everlasting life"))
    }
}
