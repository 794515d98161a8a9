package gpm.tnt_premier.jobs

import android.content.Intent
import com.google.gson.JsonParser
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigType
import gpm.tnt_premier.objects.onboardings.config.OnboardingDialogViewType
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingActionType
import gpm.tnt_premier.objects.pages.ChildPageObject
import gpm.tnt_premier.objects.pages.ChildPagesResponse
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.objects.pages.PagesResponse
import kotlinx.serialization.json.Json
import one.premier.features.onboardings.impl.data.network.entity.OnboardingConfigDto
import one.premier.features.onboardings.impl.data.network.entity.OnboardingConfigElementDto
import one.premier.features.onboardings.impl.data.network.entity.OnboardingConfigsResultDto
import one.premier.features.onboardings.impl.data.network.entity.OnboardingElementActionConfigDto
import one.premier.handheld.presentationlayer.dialogs.onboarding.OnboardingDialogFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The onboarding popup: the TV tab asks the servers for the onboardings of its channel group's page,
 * and a popup that they send comes up over the tab, where the user reads it and closes it; the next one's
 * web link opens in the browser, and that popup goes with the rest of the onboarding (as closing it does).
 */
class OnboardingPopupTest : StartedProgramTest() {

    @Test
    fun aPopupThatTheServersSendComesUpOverTheTvTab() {
        // The TV page, its one channel group (a page of its own) and the group's channel.
        start.serve("/app/v2.2/page/info", ApiResponse<PagesResponse>().apply {
            result = PagesResponse(PageObject(1, "/tv", false, false, PageObject.AdditionalParameters(null, null, 7), null))
        })
        start.serve("/app/v1/page/childs/1", ApiResponse<ChildPagesResponse>().apply {
            result = ChildPagesResponse(listOf(ChildPageObject(2, "All channels", "/tv/all", 0, ChildPageObject.AdditionalParameters(7), emptyList())))
        })
        start.serve(Channel.CHANNELS_PATH.format(7), ApiResponse<List<Channel>>().apply {
            result = listOf(Channel(id = "5", name = "Channel Five", slug = "five"))
        })
        // The onboardings of that page: modal popups with a button each, in the onboardings API's JSON.
        fun element(id: Int, title: String, button: String, type: OnboardingActionType, url: String? = null) = OnboardingConfigElementDto(
            id = id,
            title = title,
            subtitle = "Watch live TV here",
            actions = listOf(OnboardingElementActionConfigDto(id = id + 10, title = button, url = url, isFullBody = false, sortOrder = 0, actionType = type.value)),
        )
        val site = "https://example.com/tv"
        val popup = OnboardingConfigsResultDto(
            listOf(
                OnboardingConfigDto(
                    onboardingId = 1,
                    onboardingName = "TV channels",
                    elements = listOf(
                        element(11, "Channels for you", "Got it", OnboardingActionType.CANCEL_BUTTON),
                        element(12, "More on our site", "Read more", OnboardingActionType.EXTERNAL_LINK, site),
                        element(13, "Never reached", "Got it", OnboardingActionType.CANCEL_BUTTON),
                    ),
                    configType = OnboardingConfigType.POPUP.type,
                    viewType = OnboardingDialogViewType.MODAL.type,
                ),
            ),
        )
        start.serve("/app/v2/onboardings/config", JsonParser.parseString(Json.encodeToString(popup)))
        start.toMainScreen()
        val tv = start.tapTab("TV")
        fun popup(text: String) = awaitOnMainLooper {
            tv.childFragmentManager.fragments.filterIsInstance<OnboardingDialogFragment>().singleOrNull()
                ?.takeIf { it.isResumed && text in ProgramStart.texts(it.requireView()) }
        }
        val dialog = popup("Channels for you")
        awaitOnMainLooper { ProgramStart.texts(dialog.requireView()).takeIf { "Got it" in it } }
        ProgramStart.wordsDrawn(start.main.window.decorView)
        ProgramStart.wordsDrawn(dialog.requireView().rootView)
        // Its button moves on to the next popup, and the popup goes.
        ProgramStart.tap(dialog.requireView(), "Got it")
        val link = popup("More on our site")
        ProgramStart.wordsDrawn(link.requireView().rootView)
        // Its web link opens in the browser, the popup goes, and the onboarding is done: the popup
        // after it never comes.
        ProgramStart.tap(link.requireView(), "Read more")
        awaitOnMainLooper { generateSequence { shadowOf(start.main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW && it.dataString == site } }
        awaitOnMainLooper { tv.childFragmentManager.fragments.none { it is OnboardingDialogFragment }.takeIf { it } }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertTrue(tv.childFragmentManager.fragments.none { it is OnboardingDialogFragment })
    }
}
