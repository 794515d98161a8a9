package gpm.tnt_premier.jobs

import com.google.gson.Gson
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.objects.account.ProfileConfigResponse.Result.TabBar
import gpm.tnt_premier.objects.account.profile.ResponseProfileSelect
import one.premier.features.pages.profile
import one.premier.handheld.presentationlayer.compose.molecules.profile.USER_PROFILE_BUTTON_TAG
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import org.junit.Test

/**
 * Switching profiles: the picker switches Anna to her kids profile Milo, whose profile config gives
 * the tab bar its kids tab; on the profile tab she switches back to Anna, whose tabs come back.
 */
class ProfileSwitchTabsTest : StartedProgramTest() {

    @Test
    fun eachProfileGetsTheTabsOfItsOwnConfig() {
        val (anna, milo) = start.signInAnnaWithMilo("p2")
        val annaConfig = start.answers.getValue(CONFIG)
        val kidsTab = Gson().fromJson("""{"pages":{"id":5,"title":"Kids","url":"/kids","hasChild":false,"image":[]}}""", TabBar::class.java)
        val miloConfig = ApiResponse<ProfileConfigResponse>().apply { result = ProfileConfigResponse(ProfileConfigResponse.Result(tabBar = listOf(kidsTab, TabBar(profile)))) }
        start.toMainScreen()
        // The servers answer as the selected profile: its session, and its profile config.
        start.answerFirst { request ->
            if (request.requestUrl?.encodedPath == SELECT) {
                val selected = if (request.body.clone().readUtf8().contains("\"${milo.id}\"")) milo else anna
                val session = ApiResponse<ResponseProfileSelect>().apply { result = ResponseProfileSelect(start.session(selected)) }
                start.serve(SELECT, session)
                start.serve("/app/v2/user/info", session)
                start.serve(CONFIG, if (selected == milo) miloConfig else annaConfig)
            }
            null
        }
        fun tabs() = ProgramStart.texts(start.mainFragment.requireView())
        awaitOnMainLooper { tabs().takeIf { "Sport" in it && profile.title in it } }

        val (picker, list) = start.openProfilePicker("Milo")
        tapRow(withText(list, "Milo")!!)
        awaitOnMainLooper { picker.takeIf { it.isFinishing } }
        awaitOnMainLooper { tabs().takeIf { "Kids" in it && "Sport" !in it } }
        // The switch's loading (her products, then her subscriptions) is over before she touches a tab,
        // once the screens that it shows stay the same (a subscriptions' answer sets the tabs anew).
        awaitOnMainLooper { SUBSCRIPTIONS.takeIf { it in start.asked } }
        var shown: List<Any>? = null
        var polls = 0
        awaitOnMainLooper {
            val now = start.mainFragment.childFragmentManager.fragments.filter { it.isResumed && !it.isHidden }
            if (now == shown) polls++ else { shown = now; polls = 0 }
            now.takeIf { polls >= 60 }
        }

        // Should the tabs still be set anew after her touch, the first tab comes back and she touches the profile's again.
        val tab = awaitOnMainLooper { start.tapTab(profile.title) as? ProfileFragmentCompose }
        awaitOnMainLooper { ProgramStart.texts(tab.requireView()).takeIf { "Anna" in it } }
        ProgramStart.wordsDrawn(start.main.window.decorView)
        // The profiles' buttons follow the list's order: Anna's is the first.
        ProgramStart.tapTagged(tab.requireView(), USER_PROFILE_BUTTON_TAG)
        awaitOnMainLooper { tabs().takeIf { "Sport" in it && "Kids" !in it } }
    }

    private companion object {
        const val SELECT = "/app/v2/profile/select"
        const val CONFIG = "/app/v2.1/profile-config"
        const val SUBSCRIPTIONS = "/app/v2.2/oc/subscriptions"
    }
}
