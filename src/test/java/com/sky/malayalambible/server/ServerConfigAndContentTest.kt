package com.sky.malayalambible.server

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.Utils.Development
import com.sky.malayalambible.data.DbRule
import com.sky.malayalambible.viewModel.home_banner_festival_viewmodel
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.api_festival_viewmodel
import com.sky.malayalambible.view.check_API_INFO
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.images_viewmodel
import com.sky.malayalambible.viewModel.wallpaper.wallpaperCategoty_viewmodel
import com.sky.malayalambible.viewmodel.api.Textquotes_viewmodel
import com.sky.malayalambible.viewmodel.api.Textquotescategory
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ServerConfigAndContentTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = StandInServer.start()
        @JvmStatic @AfterClass fun stopServer() = StandInServer.stop()
    }

    @get:Rule val db = DbRule()

    @Test
    fun homeBannersArriveAndAreStoredForTheCarousel() {
        val model = home_banner_festival_viewmodel(db.app)
        val banners = model.gethomebannerApi("com.sky.malayalambible", "EN").execute().body()!!
        assertEquals(listOf("501", "502"), banners.data.map { it.banner_id })
        // Only banners whose id is not yet stored are inserted; await polls until 502, the last
        // one, is found before 501 is read back.
        banners.data.filter { !model.checkBannerId(it.banner_id) }.forEach { model.insertbanner(it) }
        StandInServer.await { model.checkBannerId("502") }
        assertEquals("Christmas", model.getSingleBannerId("501").banner_name)
    }

    @Test
    fun theSplashStoresTheAppConfigAndAdIds() {
        // create() runs the activity's onCreate, and the activity is what check_API_INFO is given.
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        check_API_INFO(activity)
        val prefs = utils.sharedHelper
        // off Dalvik, Retrofit answers on its own threads: wait for the last value each callback stores
        StandInServer.await { listOf(utils.BannerAdid, utils.nativeadrow).all { prefs.getString(activity, it).isNotEmpty() } }
        // The category ids arrive as strings and are stored under these keys.
        assertEquals(listOf("11", "12", "13", "14", "105"),
            listOf("imagecatid", "textcatid", "videocatid", "wallcatid", "verseditid").map { prefs.getString(activity, it) })
        assertTrue(prefs.getString(activity, utils.audio_bible_baseurl).startsWith("http://127.0.0.1:8099/"))
    }

    @Test
    fun theTermsPrivacyAndFeedbackPagesOfTheSettingsAreServed() {
        val settings = Development()
        // Appended to the feedback base to form its page URL; each page must answer 200 with an
        // HTML content type, and the URL is the assertion message.
        val device = "device-1&device_type=Android"
        for (page in listOf(settings.bibleTermsCondition, settings.biblePrivacyPolicy, settings.feedbackUrl + device)) {
            val connection = URL(page).openConnection() as HttpURLConnection
            assertEquals(page, 200, connection.responseCode)
            assertTrue(connection.contentType.startsWith("text/html"))
        }
    }

    @Test
    fun textQuoteCategoriesThenTheirQuotesArrive() {
        val categories = Textquotescategory()
        // "12" is the id the config call stores as textcatid; quoteee turns true once the answer
        // is in.
        categories.Textquotes("12", "0")
        StandInServer.await { categories.quoteee }
        assertEquals(listOf("Love", "Peace"), categories.quote.map { it.category_name })
        val quotes = Textquotes_viewmodel()
        // The first category's id feeds the quotes call, and every quote returned must carry that
        // id.
        quotes.Textedit(categories.quote[0].category_id)
        StandInServer.await { quotes.textcheck }
        assertEquals(2, quotes.quotecategory.size)
        assertTrue(quotes.quotecategory.all { it.category_id == categories.quote[0].category_id })
    }

    @Test
    fun verseEditorImagesArriveAndAreServed() {
        val images = images_viewmodel()
        images.images("105")
        StandInServer.await { images.vars }
        assertEquals(listOf("1051", "1052"), images.getImages().map { it.image_id })
        val image = URL(images.images[0].image).openConnection()
        assertEquals("image/png", image.contentType)
    }

    @Test
    fun theFestivalsOfTheYearArrive() {
        // Three festivals come back, each with the year that was asked for.
        val festivals = api_festival_viewmodel().getcalendarviewmode("1", "2026", "0").execute().body()!!
        assertEquals("1", festivals.result)
        assertEquals(3, festivals.data.size)
        assertTrue(festivals.data.all { it.year == "2026" })
    }

    @Test
    fun anHttpFailureTakesTheViewModelsErrorPath() {
        val wallpapers = wallpaperCategoty_viewmodel()
        // The server answers this id with a 404; wallcheck turns true on the error path too,
        // leaving wall_post empty and errormessgae holding the status.
        wallpapers.WallpaperCategories("99")
        StandInServer.await { wallpapers.wallcheck }
        assertTrue(wallpapers.wall_post.isEmpty())
        assertTrue(wallpapers.errormessgae, wallpapers.errormessgae.contains("404"))
    }
}
