package com.sky.malayalambible.server

import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.api_festival_viewmodel
import com.sky.malayalambible.viewModel.SingInViewModel
import com.sky.malayalambible.viewModel.SubscrptionViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ServerAccountTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = StandInServer.start()
        @JvmStatic @AfterClass fun stopServer() = StandInServer.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aSecondSignInIsAnsweredWithTheStoredUser() {
        // The same email and id with a new name and device keep the user_id and take the new name;
        // a different email and id give another user.
        val model = SingInViewModel(app)
        val first = model.signIn(2, "Anu", "device-1", "anu@example.com", "", "google-1", "").execute().body()!!
        val again = model.signIn(2, "Anu K", "device-2", "anu@example.com", "", "google-1", "").execute().body()!!
        val other = model.signIn(2, "Ben", "device-3", "ben@example.com", "", "google-2", "").execute().body()!!
        assertEquals(1, again.result)
        assertEquals(first.data.user_id, again.data.user_id)
        assertEquals("Anu K", again.data.name)
        assertNotEquals(first.data.user_id, other.data.user_id)
    }

    @Test
    fun aCreatedSubscriptionIsReturnedWithItsEndDate() {
        val user = SingInViewModel(app).signIn(2, "Cy", "device-4", "cy@example.com", "", "google-3", "")
            .execute().body()!!.data.user_id
        val model = SubscrptionViewModel(app)
        // "0" before any purchase; after createSubscription with duration type "2" the answer is
        // "1" and carries the end date derived from the purchase time.
        assertEquals("0", model.getSubscription(user)!!.execute().body()!!.result)
        val bought = "1767225600000" // 2026-01-01 UTC
        model.createSubscription("three_month", bought, "GPA.1", "device-4", "android", "IN", "Malayalam Bible",
            "2", user, "com.sky.malayalambible", "1.0.2").execute()
        val sub = model.getSubscription(user)!!.execute().body()!!
        assertEquals("1", sub.result)
        assertEquals("2", sub.data.durationtype)
        assertEquals("1775001600000", sub.data.enddate) // 2026-04-01 UTC
    }

    @Test
    fun aSecondCopyrightReportOfAnImageIsRefused() {
        val model = api_festival_viewmodel()
        // The same image id reported twice from one device: the first report gets "1", the second
        // "0".
        assertEquals("1", model.reportApi("1011", "device-1", "copyright claim", "").execute().body()!!.result)
        assertEquals("0", model.reportApi("1011", "device-1", "copyright claim", "").execute().body()!!.result)
    }
}
