package gpm.tnt_premier.jobs

import android.content.Intent
import android.view.KeyEvent
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import one.premier.features.player.service.PremierPlaybackService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A headset's play key, as the platform broadcasts it to the manifest's media-button receiver: the
 * receiver starts the playback service with the key, and the service's session plays.
 */
class MediaButtonTest : StartedProgramTest() {

    @Test
    fun aPlayKeyStartsThePlaybackService() {
        start.toMainScreen()
        start.app.sendBroadcast(
            Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(start.app.packageName)
                .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY))
        )

        // The platform starts the service that the receiver names, with the key.
        val started = awaitOnMainLooper { shadowOf(start.app).allStartedServices.lastOrNull { it.action == Intent.ACTION_MEDIA_BUTTON } }
        assertEquals(PremierPlaybackService::class.java.name, started.component?.className)
        val service = Robolectric.buildService(PremierPlaybackService::class.java, started).create().startCommand(0, 1)
        awaitOnMainLooper { service.get().player.playWhenReady.takeIf { it } }
        service.destroy()
    }
}
