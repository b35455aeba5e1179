/*
 * One Retrofit interface serves four base URLs. The companion builds a separate Api for each URL,
 * lazily on first use, and Gson turns each JSON reply into the model data classes. Any instance
 * can call any method; the comment groups only say which host answers which paths. Methods
 * returning Call leave running to the caller through execute or enqueue. The suspend ones return
 * the parsed body and throw on an HTTP error or I/O failure. Gson fills the data classes without
 * their constructors, so a key missing from the JSON leaves a non-null field null.
 */
package com.sky.malayalambible.apiServices

import com.sky.malayalambible.Entity.ApiEntity.calendar.festivalstorage
import com.sky.malayalambible.Entity.ApiEntity.reportApi.report_Api
import com.sky.malayalambible.Utils.Development
import com.sky.malayalambible.model.Loginpage
import com.sky.malayalambible.model.adsManager
import com.sky.malayalambible.model.createSub
import com.sky.malayalambible.model.getSub
import com.sky.malayalambible.model.homebanner
import com.sky.malayalambible.model.imagecatapp
import com.sky.malayalambible.model.imagecatergories
import com.sky.malayalambible.model.textquotesApi
import com.sky.malayalambible.model.updateDeviceToken
import com.sky.malayalambible.modell.video.videolist
import com.sky.malayalambible.navigation.audiobible
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

// The app's server API. The base URLs are settings of the native library "development"
// (src/main/c/development.c); they point at the stand-in server of stubs/server/.
interface Api {

    // live server: images, videos, text quotes, wallpapers, banners, calendar, copyright reports
    @GET("image_categories")
    fun Image_Ca(@Query("app_id") appId: String): Call<imagecatapp>

    @GET("images")
    fun Image_Show(@Query("category_id") category_id: String): Call<imagecatergories>

    /**
     * video and Textquotes reuse imagecatapp, so their replies need the same data, message and
     * result keys as Image_Ca's.
     */
    @GET("video_categories")
    fun video(@Query("app_id") app_id: String, @Query("page") page: String): Call<imagecatapp>

    /**
     * page goes out as a query string. The reply decodes into videolist, whose data holds
     * videoData items.
     */
    @GET("videos")
    fun videoplay(@Query("video_category_id") video_category_id: String, @Query("page") page: String): Call<videolist>

    @GET("quote_categories")
    fun Textquotes(@Query("app_id") app_id: String, @Query("page") page: String): Call<imagecatapp>

    @GET("quotes")
    fun Textedit(@Query("quotes_category_id") quotes_category_id: String): Call<textquotesApi>

    /**
     * Same request as Textquotes, but as a suspend call. It returns the imagecatapp body directly
     * and throws instead of handing back a Call.
     */
    @GET("quote_categories")
    suspend fun Textquotes1(@Query("app_id") app_id: String, @Query("page") page: String): imagecatapp

    /**
     * Suspend twin of Textedit on the same quotes path.
     */
    @GET("quotes")
    suspend fun Textedit1(@Query("quotes_category_id") quotes_category_id: String): textquotesApi

    /**
     * Wallpaper categories decode into imagecatapp too.
     */
    @GET("wallpaper_categories")
    suspend fun Wallpaper_cat(@Query("app_id") appid: String): imagecatapp

    @GET("home_banners")
    fun gethomebannerApi(@Query("package_name") pname: String, @Query("language") lang: String): Call<homebanner>

    @GET("calendar")
    fun getcalendar(@Query("app_id") appid: String, @Query("year") year: String, @Query("last_fetched_year") fetchyear: String): Call<festivalstorage>

    @FormUrlEncoded
    @POST("report")
    fun reportApi(
        @Field("image_id") image_id: String, @Field("device_id") device_id: String,
        @Field("report_title") report_title: String, @Field("report_message") report_message: String
    ): Call<report_Api>

    // olybible: sign-in and subscriptions
    @FormUrlEncoded
    @POST("signin")
    fun signinApi(
        @Field("typeid") typeid: Int, @Field("name") name: String, @Field("device_id") device_id: String,
        @Field("email") email: String, @Field("password") password: String, @Field("oauth_id") oauth_id: String,
        @Field("profile_image") profileimage: String
    ): Call<Loginpage>

    /**
     * Eleven form fields, all strings. app_version is filled from the versionName parameter.
     */
    @FormUrlEncoded
    @POST("subscription/create")
    fun createSubscriptionApi(
        @Field("product_id") product_id: String, @Field("purchase_time") purchase_time: String,
        @Field("order_id") order_id: String, @Field("device_id") device_id: String,
        @Field("device_type") device_type: String, @Field("country_code") country_code: String,
        @Field("app_name") app_name: String, @Field("duration_type") duration_type: String,
        @Field("_token") _token: String, @Field("bundle_id") bundle_id: String, @Field("app_version") versionName: String
    ): Call<createSub>

    @GET("subscription")
    fun GetSubscription(@Query("user_id") user_id: String): Call<getSub>

    // app config and device tokens
    @GET("app_info")
    fun audiobible(
        @Query("ios_bundle_id") iosbundleid: String, @Query("ios_apple_id") iosappleid: String,
        @Query("package_name") package_name: String, @Query("responce_type") responcetype: String
    ): Call<audiobible>

    /**
     * Fourteen form fields. The Int app_id and status are written as decimal text like the rest.
     */
    @FormUrlEncoded
    @POST("device_token")
    fun sendPosts(
        @Field("app_id") app_id: Int, @Field("status") status: Int, @Field("device_id") device_id: String,
        @Field("device_token") device_token: String, @Field("fcm_token") fcm_token: String,
        @Field("device_type") device_type: String, @Field("debug_mode") debug_mode: String,
        @Field("app_name") app_name: String, @Field("app_type") app_type: String, @Field("user_id") user_id: String,
        @Field("email") email: String, @Field("app_version") app_version: String,
        @Field("language") language: String, @Field("country_code") country_code: String
    ): Call<updateDeviceToken>

    // ads manager: the AdMob unit ids
    @GET("ads")
    fun getAds(@Query("package_name") package_name: String, @Query("responce_type") responcetype: String): Call<adsManager>

    companion object {
        // Paths such as "images" are relative and resolve against baseUrl, so a base URL with a
        // path must end in '/'. Retrofit's baseUrl throws IllegalArgumentException otherwise.
        private fun create(baseUrl: String): Api = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Api::class.java)

        // Development() is made and the URL read only on the first liveserverolybible() call. The
        // default synchronized lazy then hands every caller that one instance.
        private val live: Api by lazy { create(Development().getLiveUrl()) }
        private val olybible: Api by lazy { create(Development().getOlyBible()) }
        // audioinstance() reaches the getDevelopmentOlyBible host, not the getOlyBible one.
        private val audio: Api by lazy { create(Development().getDevelopmentOlyBible()) }

        fun liveserverolybible(): Api = live

        fun getolybible(): Api = olybible

        fun audioinstance(): Api = audio

        // A public lazy property rather than a function, built once from getAdsManager() on first
        // read.
        val adsinstance: Api by lazy { create(Development().getAdsManager()) }
    }
}
