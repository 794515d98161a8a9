package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.pin.SettingsPinReuseDialog
import gpm.tnt_premier.objects.ApiResponse
import one.premier.handheld.presentationlayer.compose.templates.profile.PIN_FOR_EXIT_FROM_PROFILE_TOGGLE
import one.premier.handheld.presentationlayer.compose.templates.profile.RESTRICTION_CONTENT_TOGGLE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit

/**
 * A user whose adult-content PIN is set turns on the PIN for leaving the kids profile: the program
 * offers the same PIN (that question alone opens), the user takes it, the servers turn both on
 * (/app/v2.1/user/adult-code) and the dialog closes.
 */
class PinReuseTest : StartedProgramTest() {

    @Test
    fun theAdultPinIsReusedForLeavingTheKidsProfile() {
        start.signIn(ProgramStart.mainProfile("Anna"), adultPin = true)
        start.serve("/app/v2.1/user/adult-code", ApiResponse<Any?>())
        val edit = start.openProfileEdit()

        awaitOnMainLooper { isSwitchOn(edit.requireView(), RESTRICTION_CONTENT_TOGGLE).takeIf { it } }
        touchSwitch(edit.requireView(), PIN_FOR_EXIT_FROM_PROFILE_TOGGLE)
        val dialog = awaitOnMainLooper { edit.childFragmentManager.fragments.filterIsInstance<SettingsPinReuseDialog>().singleOrNull()?.takeIf { it.isResumed } }
        assertEquals(listOf(SettingsPinReuseDialog::class.java), dialogsASecondOn(edit))
        awaitOnMainLooper { dialog.requireView().takeIf { it.height > 0 } }
        ProgramStart.wordsDrawn(dialog.requireView())
        ProgramStart.touchDrawn(dialog.requireView().findViewById(R.id.continue_btn))
        awaitOnMainLooper { dialog.takeIf { !it.isAdded } }

        val asked = generateSequence { start.server.takeRequest(0, TimeUnit.SECONDS) }.toList()
        val update = asked.first { it.requestUrl?.encodedPath == "/app/v2.1/user/adult-code" }.body.readUtf8()
        assertTrue(update, update.contains("\"isAdultRestrictionActivated\":true") && update.contains("\"isChildrenRestrictionActivated\":true"))
    }
}
