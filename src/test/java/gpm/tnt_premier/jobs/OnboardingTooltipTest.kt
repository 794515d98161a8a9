package gpm.tnt_premier.jobs

import android.view.View
import com.google.gson.JsonParser
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigType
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
import org.junit.Test

/**
 * Onboarding tooltips: the TV tab asks the servers for the onboardings of its page, and the tooltips
 * that they send come up over the tab one after the other, each beside the header's element that it
 * names; its button closes the first, and the next one follows.
 */
class OnboardingTooltipTest : StartedProgramTest() {

    @Test
    fun theTooltipsThatTheServersSendComeUpOneAfterTheOther() {
        // The TV page as OnboardingPopupTest serves it: one channel group with its channel.
        start.serve("/app/v2.2/page/info", ApiResponse<PagesResponse>().apply {
            result = PagesResponse(PageObject(1, "/tv", false, false, PageObject.AdditionalParameters(null, null, 7), null))
        })
        start.serve("/app/v1/page/childs/1", ApiResponse<ChildPagesResponse>().apply {
            result = ChildPagesResponse(listOf(ChildPageObject(2, "All channels", "/tv/all", 0, ChildPageObject.AdditionalParameters(7), emptyList())))
        })
        start.serve(Channel.CHANNELS_PATH.format(7), ApiResponse<List<Channel>>().apply {
            result = listOf(Channel(id = "5", name = "Channel Five", slug = "five"))
        })
        // Two tooltips, at the header's search button and at its profile avatar, each with a button.
        fun tip(id: Int, title: String, pageControl: String) = OnboardingConfigElementDto(
            id = id,
            title = title,
            subtitle = "Find it here",
            pageControl = pageControl,
            actions = listOf(OnboardingElementActionConfigDto(id = id + 10, title = "Got it", url = null, isFullBody = false, sortOrder = 0, actionType = OnboardingActionType.CANCEL_BUTTON.value)),
        )
        val tooltips = OnboardingConfigsResultDto(
            listOf(
                OnboardingConfigDto(
                    onboardingId = 1,
                    onboardingName = "TV tips",
                    elements = listOf(tip(11, "Harbour tip one", "search"), tip(12, "Harbour tip two", "profile_logo")),
                    configType = OnboardingConfigType.POPUP_TOOLTIP.type,
                ),
            ),
        )
        start.serve("/app/v2/onboardings/config", JsonParser.parseString(Json.encodeToString(tooltips)))
        start.toMainScreen()
        start.tapTab("TV")
        // The tooltip shows in a window of its own over the screen.
        fun shown(text: String) = awaitOnMainLooper { windows().firstOrNull { text in ProgramStart.texts(it) } }
        val first = shown("Harbour tip one")
        ProgramStart.wordsDrawn(start.main.window.decorView)
        ProgramStart.wordsDrawn(first)
        ProgramStart.tap(first, "Got it")
        ProgramStart.wordsDrawn(shown("Harbour tip two"))
        awaitOnMainLooper { windows().none { "Harbour tip one" in ProgramStart.texts(it) }.takeIf { it } }
    }

    /** The root views of the program's windows (the activity's, and the popups over it). */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        return views.filterIsInstance<View>().filter { it.isAttachedToWindow }
    }
}
