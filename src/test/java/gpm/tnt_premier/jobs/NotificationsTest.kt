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
import org.junit.Test

/** The header's notifications for a signed-in user: the bell opens the user's messages above the tab. */
class NotificationsTest : StartedProgramTest() {

    @Test
    fun theBellShowsASignedInUsersMessages() {
        start.signIn(ProgramStart.mainProfile("Anna"))
        start.serve("/app/v2/messages", ApiResponse<NotificationsResponse>().apply {
            result = NotificationsResponse(listOf(ProfileNotification(1, "A new season", "The second season is out", "", "")))
        })
        start.toMainScreen()
        val bell = start.header().requireView().findViewById<View>(R.id.notificationContainer)
        awaitOnMainLooper { bell.takeIf { it.isVisible } }.performClick()
        val messages = start.screen(NotificationsComposeFragment::class.java)
        awaitOnMainLooper { ProgramStart.texts(messages.requireView()).takeIf { "A new season" in it } }
    }
}
