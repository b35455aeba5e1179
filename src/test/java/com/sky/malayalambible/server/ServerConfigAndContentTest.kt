package com.sky.malayalambible.server

import com.sky.malayalambible.Utils.Development
import com.sky.malayalambible.data.DbRule
import com.sky.malayalambible.viewModel.home_banner_festival_viewmodel
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.api_festival_viewmodel
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.audiobible_viewmodel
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
        banners.data.filter { !model.checkBannerId(it.banner_id) }.forEach { model.insertbanner(it) }
        StandInServer.await { model.checkBannerId("502") }
        assertEquals("Christmas", model.getSingleBannerId("501").banner_name)
    }

    @Test
    fun appConfigAndAdIdsCarryWhatTheSplashScreenStores() {
        val model = audiobible_viewmodel()
        val config = model.audiobible_viewmodel("", "", "com.sky.malayalambible", "").execute().body()!!
        assertEquals("1", config.result)
        assertEquals(listOf("11", "12", "13", "14", "105"), with(config.data) {
            listOf(image_app_id, quote_app_id, video_app_id, wallpaper_cat_id, verse_editor_app_id)
        })
        assertTrue(config.data.bible_audio_info.audio_basepath.startsWith("http://127.0.0.1:8099/"))
        val ads = model.getAds("com.sky.malayalambible", "1").execute().body()!!
        assertEquals("1", ads.result)
        assertTrue(ads.data[0].ad_banner_id.isNotEmpty())
    }

    @Test
    fun theTermsPrivacyAndFeedbackPagesOfTheSettingsAreServed() {
        val settings = Development()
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
        categories.Textquotes("12", "0")
        StandInServer.await { categories.quoteee }
        assertEquals(listOf("Love", "Peace"), categories.quote.map { it.category_name })
        val quotes = Textquotes_viewmodel()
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
        val festivals = api_festival_viewmodel().getcalendarviewmode("1", "2026", "0").execute().body()!!
        assertEquals("1", festivals.result)
        assertEquals(3, festivals.data.size)
        assertTrue(festivals.data.all { it.year == "2026" })
    }

    @Test
    fun anHttpFailureTakesTheViewModelsErrorPath() {
        val wallpapers = wallpaperCategoty_viewmodel()
        wallpapers.WallpaperCategories("99")
        StandInServer.await { wallpapers.wallcheck }
        assertTrue(wallpapers.wall_post.isEmpty())
        assertTrue(wallpapers.errormessgae, wallpapers.errormessgae.contains("404"))
    }
}
