package gpm.tnt_premier.jobs

import com.google.gson.Gson
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import one.premier.features.pages.profile
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import org.junit.Test

/**
 * The profile tab: for a new user it offers signing in, and the promo code's activation, which the
 * app puts first in the profile menu of a user who has not signed in.
 */
class ProfileTabTest : StartedProgramTest() {

    @Test
    fun theProfileTabOffersANewUserToSignIn() {
        start.profileConfigWithProfileTab()
        start.toMainScreen()
        val tab = start.tapTab(profile.title) as ProfileFragmentCompose
        val signIn = start.app.getString(R.string.profile_auth_login)
        val promoCode = start.app.getString(gpm.tnt_premier.uikit.R.string.promocode_activation_title_appbar)
        awaitOnMainLooper { ProgramStart.texts(tab.requireView()).takeIf { signIn in it && promoCode in it } }
    }

    /**
     * The servers answer the profile config with the tab bar of the program's config for a user who
     * has not signed in (its assets) and the profile tab that the app has for it (TabPages' profile).
     */
    private fun ProgramStart.profileConfigWithProfileTab() {
        val config = app.assets.open("handheld/fallback_profile_config_not_auth.json").reader().use { Gson().fromJson(it, ProfileConfigResponse::class.java) }
        config.result?.tabBar = config.result?.tabBar.orEmpty() + ProfileConfigResponse.Result.TabBar(profile)
        serve("/app/v2.1/profile-config", ApiResponse<ProfileConfigResponse>().apply { result = config })
    }
}
