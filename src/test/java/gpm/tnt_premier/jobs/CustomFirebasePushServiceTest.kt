package gpm.tnt_premier.jobs

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import one.premier.altcraft.sdk.PushEventWorker
import one.premier.features.push.engine.CustomFirebasePushService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A push message that Firebase hands to the program's push service (the manifest's MESSAGING_EVENT
 * service): the Altcraft push manager shows its notification and reports its delivery as work,
 * which WorkManager runs.
 */
class CustomFirebasePushServiceTest : StartedProgramTest() {

    @Test
    fun aPushShowsItsNotification() {
        start.toMainScreen()
        start.serve("/hub/ack", "")
        val service = Robolectric.buildService(CustomFirebasePushService::class.java).create().get()
        // A Firebase message with a notification part and Altcraft's data (its event links).
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New episode")
            putString("gcm.n.body", "Season 2 is out")
            putString("hub_link", """{"open":"${start.server.url("/hub/open")}","ack":"${start.server.url("/hub/ack")}"}""")
        }))

        val notifications = shadowOf(service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val shown = awaitOnMainLooper { notifications.allNotifications.singleOrNull() }
        assertEquals("New episode", shown.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("Season 2 is out", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        // Android 8+ shows only what is posted on a channel the app has.
        assertNotNull((service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotificationChannel(shown.channelId))

        // The delivery report runs as work: the worker calls the message's ack link, and the
        // server's answer ends the work.
        awaitOnMainLooper { "/hub/ack".takeIf { it in start.asked } }
        val reports = WorkManager.getInstance(service)
        awaitOnMainLooper {
            reports.getWorkInfosByTag(PushEventWorker::class.java.name).get().takeIf { work -> work.single().state == WorkInfo.State.SUCCEEDED }
        }
    }
}
