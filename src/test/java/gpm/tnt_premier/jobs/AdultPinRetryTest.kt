package gpm.tnt_premier.jobs

import android.widget.EditText
import android.widget.ViewFlipper
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.touchDrawn
import gpm.tnt_premier.R
import gpm.tnt_premier.drawn
import gpm.tnt_premier.handheld.presentationlayer.fragments.pincode.RequestPinCodeDialog
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.AppConfig
import gpm.tnt_premier.objects.ConfigResponse
import gpm.tnt_premier.objects.VideoToFilm
import gpm.tnt_premier.objects.account.profile.RestrictionItem
import okhttp3.mockwebserver.MockResponse
import one.premier.handheld.presentationlayer.fragments.player.RenritecPlayerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/**
 * On her main profile (no age limit, the adult PIN on), with the app config asking to
 * confirm age from 18, Vera plays an 18+ film from its card; a wrong PIN is refused with the servers'
 * message and the PIN dialog stays for another try, whose right PIN plays the film.
 */
class AdultPinRetryTest : StartedProgramTest() {

    @Test
    fun aWrongPinIsCorrectedAndTheFilmPlays() {
        val window = start.wrongPinOnTheFilmsPinDialog().requireDialog().window!!.decorView
        // The servers take the right PIN.
        start.serve(CHECK, ApiResponse<Any?>())
        window.findViewById<EditText>(R.id.set_pin_view).setText("1234")
        mediaSessionPlayer { it.isPlaying }
    }
}

/** The same dialog's Cancel after a wrong PIN closes the player. A class of its own: each class starts the program once. */
class AdultPinCancelTest : StartedProgramTest() {

    @Test
    fun cancelAfterAWrongPinClosesThePlayer() {
        val dialog = start.wrongPinOnTheFilmsPinDialog()
        val player = dialog.requireActivity()
        touchDrawn(dialog.requireDialog().window!!.decorView.findViewById(R.id.close_btn))
        awaitOnMainLooper { player.takeIf { it.isFinishing } }
    }
}

/** Up to the film's PIN dialog, where a wrong PIN is refused: the toast says so, and the dialog stays on its PIN page with empty cells. */
private fun ProgramStart.wrongPinOnTheFilmsPinDialog(): RequestPinCodeDialog {
    signIn(ProgramStart.mainProfile("Vera").copy(restriction = "all", restrictionItem = RestrictionItem("all", "18+")), adultPin = true)
    serve(appConfigPath, ConfigResponse(extraParams = AppConfig.AppConfig(
        ageConfirm = AppConfig.AppConfig.AgeConfirm(askFromAge = 18), favoriteInfo = null, cancelSubscriptionInfo = null, watchHistoryInfo = null,
    )))
    serve("/uma-api/metainfo/contenttvs/11", ApiResponse<VideoToFilm>().apply { result = VideoToFilm(tv = VideoToFilm.Tv("1")) })
    servePlayableVideo("11")
    // The servers refuse the wrong PIN with their message.
    serve(CHECK, MockResponse().setResponseCode(400).setBody("""{"error":{"message":"$REFUSAL"}}"""))
    toMainScreen()
    onWifi()
    val player = playFromContentCard(filmWithOneEpisode().copy(ageRestrictionText = "18+"), R.id.play)
    val screen = awaitOnMainLooper { player.supportFragmentManager.fragments.filterIsInstance<RenritecPlayerFragment>().singleOrNull() }
    val dialog = awaitOnMainLooper { (screen.childFragmentManager.findFragmentByTag("RequestPinCodeDialog") as? RequestPinCodeDialog)?.takeIf { it.isResumed } }
    val window = dialog.requireDialog().window!!.decorView
    val cells = awaitOnMainLooper { window.findViewById<EditText>(R.id.set_pin_view).takeIf { it.drawn() } }
    cells.setText("0000")
    awaitOnMainLooper { ShadowToast.getTextOfLatestToast()?.takeIf { it == REFUSAL } }
    assertTrue("the PIN dialog closed", dialog.isResumed)
    assertEquals(R.id.dialog_pin_warning_with_pin, window.findViewById<ViewFlipper>(R.id.viewFlipper).currentView.id)
    assertEquals("", cells.text.toString())
    return dialog
}

private const val CHECK = "/app/v2.1/user/check-adult-code"
private const val REFUSAL = "Wrong PIN"
