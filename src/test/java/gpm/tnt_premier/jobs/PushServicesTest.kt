package gpm.tnt_premier.jobs

import android.app.NotificationManager
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.handheld.presentationlayer.activities.DeeplinkResolveActivity
import one.premier.features.push.engine.CustomFirebasePushService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Messages of the other push services that Firebase hands to the program's push service: an
 * AppsFlyer uninstall ping shows nothing, and a Pushwoosh message shows its own title and text,
 * whose tap opens its link, a show's card.
 */
class PushServicesTest : StartedProgramTest() {

    @Test
    fun eachServiceMessageGoesToItsOwnStrategy() {
        val film = filmWithOneEpisode()
        start.toMainScreen()
        val service = Robolectric.buildService(CustomFirebasePushService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("af-uinstall-tracking", "true") }))
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("pw_msg", "1")
            putString("header", "New on Premier")
            putString("title", "A film to watch tonight")
            putString("l", "one.premier://show/${film.id}")
        }))

        val shown = awaitOnMainLooper { shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.singleOrNull() }
        assertEquals("New on Premier", shown.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("A film to watch tonight", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        // Its tap hands the link to the program's deep-link resolver, which opens the show's card.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(DeeplinkResolveActivity::class.java.name, service.packageManager.resolveActivity(tap, 0)?.activityInfo?.name)
        start.openShowCard(tap.dataString!!, film)
    }
}
