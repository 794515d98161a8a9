package gpm.tnt_premier.jobs

import android.widget.EditText
import android.widget.ViewFlipper
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.smsAuthorization.PinContentCreationDialogFragment
import one.premier.handheld.presentationlayer.compose.templates.profile.RESTRICTION_CONTENT_TOGGLE
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The PIN for adult content: on the profile's edit screen the user turns it on ("Set a PIN" alone
 * opens), sets a PIN and confirms it; the servers keep it (/app/v2.1/user/adult-code) and the dialog
 * says it is set.
 */
class PinCreationTest : StartedProgramTest() {

    @Test
    fun theAdultContentPinIsSetAndConfirmed() {
        start.signIn(ProgramStart.mainProfile("Anna"))
        start.serve("/app/v2.1/user/adult-code", ApiResponse<Any?>())
        val edit = start.openProfileEdit()

        touchSwitch(edit.requireView(), RESTRICTION_CONTENT_TOGGLE)
        val dialog = awaitOnMainLooper { edit.childFragmentManager.fragments.filterIsInstance<PinContentCreationDialogFragment>().singleOrNull()?.view }
        assertEquals(listOf(PinContentCreationDialogFragment::class.java), dialogsASecondOn(edit))
        val pages = dialog.findViewById<ViewFlipper>(R.id.viewFlipper)
        awaitOnMainLooper { pages.currentView.takeIf { it.height > 0 } }
        ProgramStart.wordsDrawn(dialog)
        dialog.findViewById<EditText>(R.id.enter_pin_view).setText("1234")
        ProgramStart.touchDrawn(dialog.findViewById(R.id.set_pin_btn))
        awaitOnMainLooper { pages.currentView.takeIf { it.id == R.id.dialog_pin_confirm_new && it.height > 0 } }
        ProgramStart.wordsDrawn(dialog)
        dialog.findViewById<EditText>(R.id.confirm_pin_view).setText("1234")
        ProgramStart.touchDrawn(dialog.findViewById(R.id.confirm_pin_btn))
        awaitOnMainLooper { pages.currentView.takeIf { it.id == R.id.dialog_pin_success_pin_creation && it.height > 0 } }
        ProgramStart.wordsDrawn(dialog)
    }
}
