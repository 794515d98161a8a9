package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import one.premier.features.push.engine.CustomFirebasePushService
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.util.concurrent.TimeUnit

/**
 * The device's push token: Firebase hands the program its first token, and when the program
 * starts, the token goes to the server, which sends the device its pushes by it.
 */
class PushTokenTest : StartedProgramTest() {

    @Test
    fun thePushTokenReachesTheServerAtTheStart() {
        Robolectric.buildService(CustomFirebasePushService::class.java).create().get().onNewToken("firebase-token")
        start.toMainScreen()

        awaitOnMainLooper { "/app/v2/device/push-token".takeIf { it in start.asked } }
        val sent = generateSequence { start.server.takeRequest(1, TimeUnit.SECONDS) }.first { it.requestUrl?.encodedPath == "/app/v2/device/push-token" }
        assertTrue(sent.body.readUtf8().contains("firebase-token"))
    }
}
