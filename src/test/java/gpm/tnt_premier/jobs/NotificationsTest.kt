package gpm.tnt_premier.jobs

import android.view.View
import androidx.core.view.isVisible
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.NotificationsComposeFragment
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.account.profile.NotificationsResponse
import gpm.tnt_premier.objects.account.profile.ProfileNotification
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.TimeUnit

/**
 * The header's notifications for a signed-in user: the bell opens the user's messages above the tab;
 * "Read all" asks the servers to mark every one read, and the list, asked again, shows none unread.
 */
class NotificationsTest : StartedProgramTest() {

    @Test
    fun theBellShowsASignedInUsersMessagesAndReadAllReadsThem() {
        start.signIn(ProgramStart.mainProfile("Anna"))
        start.serve("/app/v2/messages", messages(
            ProfileNotification(1, "A new season", "The second season is out", "", ""),
            ProfileNotification(2, "A new film", "The film is out", "", ""),
        ))
        start.serve("/app/v1.2/messages", ApiResponse<Any?>())
        start.toMainScreen()
        val bell = start.header().requireView().findViewById<View>(R.id.notificationContainer)
        awaitOnMainLooper { bell.takeIf { it.isVisible } }.performClick()
        val screen = start.screen(NotificationsComposeFragment::class.java).requireView()
        awaitOnMainLooper { ProgramStart.texts(screen).takeIf { "A new season" in it && "A new film" in it && "Read all" in it } }
        ProgramStart.wordsDrawn(start.main.window.decorView)

        start.serve("/app/v2/messages", messages())
        ProgramStart.tap(screen, "Read all")
        awaitOnMainLooper { ProgramStart.texts(screen).takeIf { "No notifications yet" in it } }
        ProgramStart.wordsDrawn(start.main.window.decorView)
        val read = generateSequence { start.server.takeRequest(0, TimeUnit.SECONDS) }.single { it.requestUrl?.encodedPath == "/app/v1.2/messages" }
        assertEquals("POST {\"ids\":[1,2]}", "${read.method} ${read.body.readUtf8()}")
    }

    private fun messages(vararg messages: ProfileNotification) =
        ApiResponse<NotificationsResponse>().apply { result = NotificationsResponse(messages.toList()) }
}
