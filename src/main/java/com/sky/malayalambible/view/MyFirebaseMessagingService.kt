/*
 * Turns incoming push messages into system notifications that open MainActivity. onMessageReceived
 * copies known keys from the message's data map, replacing absent ones with empty strings, and
 * passes them to sendNotification. sendNotification packs them into Intent extras, wraps the
 * Intent in a PendingIntent, and posts the notification on a channel named after the app. When an
 * image URL is present, it calls getBitmapFromURL to download the picture shown in the expanded
 * view. onNewToken only logs the new token.
 */
package com.sky.malayalambible.view

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {


    /**
     * Used only to set the "onetime" flag through utils.activity when a notification is built.
     */
    val sharedhelper = SharedHelper()

    private var notifManager: NotificationManager? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Log.i("SellerFirebaseService ", "Refreshed token ::" + remoteMessage!!.data)

        Log.i("SellerFirebaseService ", "Refreshed token :: " + remoteMessage!!.data.get("body"))

       Log.i("SellerFirebaseService ", "Refreshed token :: " + remoteMessage!!.data.get("image"))

        var body :String?=null
        var title  :String?=null
        var image :String?=null
        var uniqID :String?=null
        var notificationType   :String?=null
        var booknumber   :String?=null
        var chapternumber    :String?=null
        var versenumber    :String?=null
        var deeplinkUrl :String?=null


        // The notification is posted only from inside this branch, so no notification is shown
        // unless the data map is non-null.
        if( remoteMessage!!.data !=null){


            body = remoteMessage!!.data!!.get("body")
            title = remoteMessage!!.data!!.get("title")
            image = remoteMessage!!.data!!.get("image")
            uniqID = remoteMessage!!.data!!.get("uniqID")
            notificationType   = remoteMessage!!.data!!.get("notificationType")
            booknumber   = remoteMessage!!.data!!.get("booknumber")
            chapternumber    = remoteMessage!!.data!!.get("chapternumber")
            versenumber    = remoteMessage!!.data!!.get("versenumber")
            deeplinkUrl = remoteMessage!!.data!!.get("deeplink_url")

        // Each key missing from the payload becomes "", so sendNotification always receives
        // non-null Strings and the image check below treats "" as no image.
        sendNotification(body ?: "",title ?: "",image ?: "",uniqID ?: "",notificationType ?: "",booknumber ?: "",chapternumber ?: "",versenumber ?: "",deeplinkUrl ?: "")
    }
    }

//This method is only generating push notification
    private fun sendNotification(
            messageBody: String,
            title: String,
            image: String,
            uniqID: String,
            notificationType: String,
            booknumber: String,
            chapternumber: String,
            versenumber: String,
            deeplink_url: String
    ) {
        val context = this
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("PUSH_VALUE", uniqID)
    intent.putExtra("notificationType", notificationType)
    intent.putExtra("booknumber", booknumber)
    intent.putExtra("chapternumber", chapternumber)
    intent.putExtra("versenumber", versenumber)
    intent.putExtra("title", title)
    intent.putExtra("body", messageBody)
    intent.putExtra("deeplink_url", deeplink_url)
    intent.putExtra("image", image)
    intent.putExtra("notification_content", "1")
    intent.putExtra("PUSH_CONDITION", "true")

    // The flag is written only while utils.activity is set, because putBoolean is given that
    // activity rather than this service.
    if(utils.activity != null ){

        sharedhelper.putBoolean(utils.activity!!, "onetime", true)
    }

    // The same random value serves as the PendingIntent request code and the notification id.
    // Distinct request codes keep PendingIntents apart, so FLAG_UPDATE_CURRENT does not overwrite
    // the extras of an earlier, still-visible notification. Distinct ids make each message appear
    // separately instead of replacing the last one.
    val requestCode :Int = Random().nextInt()

    Log.i("SellerFirebaseService ", "requestCode::" + requestCode)


        // FLAG_IMMUTABLE exists from API 23. Android 12 and later require every PendingIntent to
        // declare its mutability.
        val pendingIntent :PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(context, requestCode,
                    intent,  PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        } else {
            PendingIntent.getActivity(context, requestCode,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }


    val notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    var notiChannel: NotificationChannel? = null


    val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

        // The id and the visible name are both the app_name string. Calling
        // createNotificationChannel again with an existing id changes only the name and
        // description, so importance, lights and vibration keep their first settings.
        notiChannel = NotificationChannel(
                resources.getString(R.string.app_name), // The id of the channel.
                resources.getString(R.string.app_name), // The user-visible name of the channel.
                NotificationManager.IMPORTANCE_HIGH
        )

        // Each new message becomes the channel's description, so the description shows whichever
        // message body was posted last.
        notiChannel.description = messageBody
        notiChannel.enableLights(true)
        notiChannel.lightColor = Color.RED
        notiChannel.enableVibration(true)
        notiChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
        manager.createNotificationChannel(notiChannel)
    }

    // This channel id must equal the id of the channel created above, or Android O and later will
    // not show the notification.
    val builder = NotificationCompat.Builder(context, resources.getString(R.string.app_name))

    // The payload may carry the literal text "null", so that value is treated as no image, just
    // like empty or blank text.
    if (image != "" && image != "null" && !image.isBlank() && !image.isEmpty()) {
        // getBitmapFromURL is called twice, so the image is downloaded twice. The download blocks
        // until it finishes.
        builder.setContentTitle(title)
                .setContentText(messageBody)
                .setSmallIcon(R.drawable.playstoreicon)
                .setAutoCancel(true)
                .setSound(notificationSoundUri)
                .setColor(Color.parseColor("#ECE36D"))
                .setContentIntent(pendingIntent)
                .setStyle(NotificationCompat.BigPictureStyle().bigPicture(getBitmapFromURL(image!!)).bigLargeIcon(getBitmapFromURL(image!!)))
                .setChannelId(resources.getString(R.string.app_name))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
    } else {
        builder.setContentTitle(title)
                .setContentText(messageBody)
                .setSmallIcon(R.drawable.playstoreicon)
                .setAutoCancel(true)
                .setSound(notificationSoundUri)
                .setColor(Color.parseColor("#ECE36D"))
                .setContentIntent(pendingIntent)
                .setChannelId(resources.getString(R.string.app_name))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
    }

    manager.notify(requestCode, builder.build())


}



    /**
     * Opens an HTTP connection wrapped by Firebase Performance monitoring and decodes the response
     * body into a Bitmap. It returns null when decoding fails or an IOException occurs. A
     * malformed URL also returns null, because MalformedURLException is a subclass of IOException.
     */
    fun getBitmapFromURL(src: String): Bitmap? {
        var bmp: Bitmap? = null
        try {

            val myUrl = URL(src)
            val conn = FirebasePerfUrlConnection.instrument(myUrl.openConnection()) as HttpURLConnection

            conn.doInput = true
            conn.connect()
            val input = conn.inputStream
            bmp = BitmapFactory.decodeStream(input)

            return bmp
        }catch (e: IOException){

        }

        return bmp
    }



    /**
     * The refreshed token is only logged. Nothing here stores it or sends it anywhere.
     */
    override fun onNewToken(access_token: String) {
        super.onNewToken(access_token)
        Log.i("SellerFirebaseService ", "Refreshed token :: " + access_token)
    }

    companion object {

        private const val TAG = "MyFirebaseMsgService"

    }


}
