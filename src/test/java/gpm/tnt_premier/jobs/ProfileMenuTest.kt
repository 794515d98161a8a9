package gpm.tnt_premier.jobs

import com.google.gson.Gson
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.featureFavorites.details.ui.FavoritesDetailFragment
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import one.premier.features.pages.profile
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import org.junit.Test

/**
 * The profile tab's menu: an item opens the screen that the profile menu maps its type to, above
 * the profile tab.
 */
class ProfileMenuTest : StartedProgramTest() {

    @Test
    fun theProfileMenusFavoritesOpenTheFavoritesScreen() {
        start.profileConfigWithMenu(ProfileConfigResponse.Result.SettingsMenu(title = FAVORITES, type = "favorites"))
        start.toMainScreen()
        val tab = start.tapTab(profile.title) as ProfileFragmentCompose
        ProgramStart.awaitOnMainLooper { ProgramStart.texts(tab.requireView()).takeIf { FAVORITES in it } }
        ProgramStart.tap(tab.requireView(), FAVORITES)
        start.screen(FavoritesDetailFragment::class.java)
    }

    /**
     * The servers answer the profile config with the tab bar of the program's config for a user who
     * has not signed in (its assets), the profile tab that the app has for it (TabPages' profile) and
     * the profile menu [items].
     */
    private fun ProgramStart.profileConfigWithMenu(vararg items: ProfileConfigResponse.Result.SettingsMenu) {
        val assets = app.assets.open("handheld/fallback_profile_config_not_auth.json").reader().use { Gson().fromJson(it, ProfileConfigResponse::class.java) }
        val result = assets.result?.copy(settingsMenu = items.toList())
        result?.tabBar = result?.tabBar.orEmpty() + ProfileConfigResponse.Result.TabBar(profile)
        serve("/app/v2.1/profile-config", ApiResponse<ProfileConfigResponse>().apply { this.result = ProfileConfigResponse(result) })
    }

    private companion object {
        /** The favorites item's title in the served profile menu. */
        const val FAVORITES = "Favorites"
    }
}
