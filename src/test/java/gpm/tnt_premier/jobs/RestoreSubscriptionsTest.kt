package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.featureBase.ui.dialogs.InfoBottomDialogFragment
import gpm.tnt_premier.featureRestoreSubscriptions.ui.RestoreSubscriptionsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * The profile menu's restore subscriptions: restoring asks Play billing for the user's purchases; here
 * (as on a device without Play billing) billing reports itself unavailable, and the screen tells the user.
 */
class RestoreSubscriptionsTest : StartedProgramTest() {

    @Test
    fun restoringWithoutPlayBillingShowsAnError() {
        start.tapProfileMenuItem("restoreSubscriptions", "Restore purchases")
        val screen = start.screen(RestoreSubscriptionsFragment::class.java)
        // The restore button is drawn with its word.
        val restore = screen.requireBinder().btnRestore
        assertEquals(start.app.getString(gpm.tnt_premier.feature.account.R.string.subscriptions_action_restore), restore.takeIf { it.isShown }?.text.toString())
        ProgramStart.touchDrawn(restore)
        val error = awaitOnMainLooper { screen.childFragmentManager.fragments.filterIsInstance<InfoBottomDialogFragment>().singleOrNull()?.takeIf { it.isResumed } }
        val unknownError = start.app.getString(one.premier.base.errors.R.string.error_unknown)
        awaitOnMainLooper { viewTexts(error.requireView()).takeIf { unknownError in it } }
        // Once drawn, the error shows each of its words, with no empty title row above them.
        awaitOnMainLooper { withText(error.requireView(), unknownError)?.takeIf { it.isShown && it.width > 0 } }
        ProgramStart.wordsDrawn(error.requireDialog().window!!.decorView)
        // Behind the error, the restore button is drawn again with its word and the progress is gone: the user can try again.
        assertEquals(start.app.getString(gpm.tnt_premier.feature.account.R.string.subscriptions_action_restore), restore.takeIf { it.isShown }?.text.toString())
        assertFalse("the progress stays shown after the error", screen.requireBinder().progressBar.isShown)
    }
}
