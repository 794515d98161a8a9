package gpm.tnt_premier.jobs

import android.content.ComponentName
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import one.premier.features.player.service.PremierPlaybackService
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The program's media session service (the manifest's MediaSessionService), as a media controller
 * binds it: the session connects and its player loads what the controller gives it.
 */
class PremierPlaybackServiceTest : StartedProgramTest() {

    @Test
    fun aControllerPlaysThroughTheSession() {
        start.toMainScreen()
        val token = SessionToken(start.app, ComponentName(start.app, PremierPlaybackService::class.java))
        val connecting = MediaController.Builder(start.app, token).buildAsync()
        val controller = awaitOnMainLooper { connecting.takeIf { it.isDone }?.get() }
        assertTrue(controller.isConnected)

        controller.setMediaItem(MediaItem.fromUri(start.server.url("/video.mp4").toString()))
        controller.prepare()
        awaitOnMainLooper { "/video.mp4".takeIf { it in start.asked } }
        controller.release()
    }
}
