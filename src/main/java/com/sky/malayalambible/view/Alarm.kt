/*
 * Shows the stored verse of the day as a notification whenever this receiver gets a broadcast. It
 * reads the latest verse-of-the-day entry, looks up that verse's text and its book's name, and
 * builds a high-priority notification. Tapping the notification opens MainActivity, which gets the
 * book, chapter and verse numbers as string extras.
 */
package com.sky.malayalambible.view

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.databases.bibleDatabase
import java.util.Random

class Alarm : BroadcastReceiver(){

    /**
     * Each lookup passes in the result of displayMaxTImeStam(), so book, chapter and verse
     * describe the same stored entry as long as that value stays the same between calls.
     */
    override fun onReceive(context: Context, intent: Intent) {
           val db = bibleDatabase.getInstance(context)
       // Fall back to verse "0" when no verse of the day is stored
       var verseres= if(db.verseofthedaydao()
               .versenum(db.verseofthedaydao().displayMaxTImeStam()).isNullOrEmpty()){
           "0"
       }
       else{
           db.verseofthedaydao()
               .versenum(db.verseofthedaydao().displayMaxTImeStam())
       }
       db.verseofthedaydao().booknum(db.verseofthedaydao().displayMaxTImeStam())
       val book= db.verseofthedaydao().booknum(db.verseofthedaydao().displayMaxTImeStam())

       db.verseofthedaydao().chapternum(db.verseofthedaydao().displayMaxTImeStam())
       val chap=db.verseofthedaydao().chapternum(db.verseofthedaydao().displayMaxTImeStam())
       // verseres is a string and is parsed here, so a stored verse that isn't a number would
       // throw NumberFormatException and stop onReceive before anything is posted.
       val vers = db.verseDao().getVerse(book,chap,verseres.toInt())
       val mookanahname = db.bookDao().getBookName(book)
         val notificationManager=context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
           // A random request code gives each PendingIntent its own identity, so
           // FLAG_UPDATE_CURRENT doesn't overwrite the extras of an earlier notification's intent,
           // unless two codes happen to collide.
           val notficationId = Random().nextInt()
           val activityIntent = Intent(context,MainActivity::class.java)
           activityIntent.putExtra("booknum",book.toString())
           activityIntent.putExtra("chapternum",chap.toString())
           activityIntent.putExtra("versenum",verseres)
           // FLAG_IMMUTABLE exists only from API 23, which is why this check is needed.
           val contentINtent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
               PendingIntent.getActivity(context, notficationId, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
           } else {
               PendingIntent.getActivity(context, notficationId, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT)
           }

           // Channels exist only from API 26, and creating a channel again with the same ID keeps
           // any settings the user has changed.
           if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
           notificationManager.createNotificationChannel(
               NotificationChannel(
                   channelID,
                   "cha",
                   NotificationManager.IMPORTANCE_HIGH))
           }
           // setPriority takes effect only below API 26; from API 26 on, the channel's importance
           // decides.
           val notification= androidx.core.app.NotificationCompat.Builder(context, channelID)
               .setSmallIcon(R.drawable.verse)
               .setContentTitle(mookanahname)
               .setStyle(NotificationCompat.BigTextStyle().bigText(vers))
               .setLargeIcon(
                   BitmapFactory.decodeResource(
                       context.resources,
                       R.drawable.bible_icon
                   )
               )
               .setAutoCancel(true)
               .setContentIntent(contentINtent)
               .setPriority(NotificationCompat.PRIORITY_HIGH)
               .build()
           val NM = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
           // Posting with an ID that is already showing replaces that notification.
           NM.notify(notificationID, notification);

    }
}
