package gpm.tnt_premier.jobs

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ViewFlipper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.activities.ManageProfilesActivity
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.smsAuthorization.PinContentCreationDialogFragment
import one.premier.features.pages.profile
import one.premier.handheld.presentationlayer.compose.organisms.profile.EDIT_PROFILE_ICON_TAG
import one.premier.handheld.presentationlayer.compose.templates.profile.RESTRICTION_CONTENT_TOGGLE
import one.premier.handheld.presentationlayer.fragments.profile.ProfileEditFragmentCompose
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import org.junit.Test

/**
 * The PIN for adult content: on the profile's edit screen the user turns it on, sets a PIN and confirms
 * it; the servers keep it (/app/v2.1/user/adult-code) and the dialog says it is set.
 */
class PinCreationTest : StartedProgramTest() {

    @Test
    fun theAdultContentPinIsSetAndConfirmed() {
        start.signIn(ProgramStart.mainProfile("Anna"))
        start.serveProfileConfigWithProfileTab()
        start.serve("/app/v2.1/user/adult-code", ApiResponse<Any?>())
        start.toMainScreen()
        val tab = start.tapTab(profile.title) as ProfileFragmentCompose
        awaitOnMainLooper { ProgramStart.texts(tab.requireView()).takeIf { "Anna" in it } }
        ProgramStart.tapTagged(tab.requireView(), EDIT_PROFILE_ICON_TAG)
        val profiles = start.follow(start.main, ManageProfilesActivity::class.java)
        val edit = awaitOnMainLooper { profiles.supportFragmentManager.fragments.filterIsInstance<ProfileEditFragmentCompose>().singleOrNull()?.takeIf { it.isResumed } }
        awaitOnMainLooper { ProgramStart.texts(edit.requireView()).takeIf { "Anna" in it } }

        touchSwitch(edit.requireView(), RESTRICTION_CONTENT_TOGGLE)
        val dialog = awaitOnMainLooper { edit.childFragmentManager.fragments.filterIsInstance<PinContentCreationDialogFragment>().singleOrNull()?.view }
        val pages = dialog.findViewById<ViewFlipper>(R.id.viewFlipper)
        dialog.findViewById<EditText>(R.id.enter_pin_view).setText("1234")
        dialog.findViewById<View>(R.id.set_pin_btn).performClick()
        awaitOnMainLooper { pages.currentView.takeIf { it.id == R.id.dialog_pin_confirm_new } }
        dialog.findViewById<EditText>(R.id.confirm_pin_view).setText("1234")
        dialog.findViewById<View>(R.id.confirm_pin_btn).performClick()
        awaitOnMainLooper { pages.currentView.takeIf { it.id == R.id.dialog_pin_success_pin_creation } }
    }

    /** Touches the switch in the row tagged [tag]: the switch takes taps (pointer input), not clicks. */
    private fun touchSwitch(root: View, tag: String) {
        val composeRoot = composeRoots(root).single { r -> r.semanticsOwner.unmergedRootSemanticsNode.all().any { it.tag == tag } }
        val row = composeRoot.semanticsOwner.unmergedRootSemanticsNode.all().single { it.tag == tag }
        val at = row.all().first { it.config.getOrNull(SemanticsProperties.StateDescription) != null }.boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        composeRoot.view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        composeRoot.view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
    }

    private val SemanticsNode.tag get() = config.getOrNull(SemanticsProperties.TestTag)

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> view.children.flatMap { composeRoots(it) }.toList()
        else -> emptyList()
    }
}
