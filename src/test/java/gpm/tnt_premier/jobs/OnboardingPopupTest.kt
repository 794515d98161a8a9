package gpm.tnt_premier.jobs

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
import org.junit.Test

/**
 * The onboarding popup: the TV tab asks the servers for the onboardings of its channel group's page,
 * and a popup that they send comes up over the tab, where the user reads it and closes it.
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
        // The onboardings of that page: one modal popup with a button, in the onboardings API's JSON.
        val popup = OnboardingConfigsResultDto(
            listOf(
                OnboardingConfigDto(
                    onboardingId = 1,
                    onboardingName = "TV channels",
                    elements = listOf(
                        OnboardingConfigElementDto(
                            id = 11,
                            title = "Channels for you",
                            subtitle = "Watch live TV here",
                            actions = listOf(
                                OnboardingElementActionConfigDto(
                                    id = 21,
                                    title = "Got it",
                                    isFullBody = false,
                                    sortOrder = 0,
                                    actionType = OnboardingActionType.CANCEL_BUTTON.value,
                                ),
                            ),
                        ),
                    ),
                    configType = OnboardingConfigType.POPUP.type,
                    viewType = OnboardingDialogViewType.MODAL.type,
                ),
            ),
        )
        start.serve("/app/v2/onboardings/config", JsonParser.parseString(Json.encodeToString(popup)))
        start.toMainScreen()
        val tv = start.tapTab("TV")
        val dialog = awaitOnMainLooper {
            tv.childFragmentManager.fragments.filterIsInstance<OnboardingDialogFragment>().singleOrNull()?.takeIf { it.isResumed }
        }
        awaitOnMainLooper { ProgramStart.texts(dialog.requireView()).takeIf { "Channels for you" in it && "Got it" in it } }
        // Its button moves on to the next popup (there is none), and the popup goes.
        ProgramStart.tap(dialog.requireView(), "Got it")
        awaitOnMainLooper { tv.childFragmentManager.fragments.none { it is OnboardingDialogFragment }.takeIf { it } }
    }
}
