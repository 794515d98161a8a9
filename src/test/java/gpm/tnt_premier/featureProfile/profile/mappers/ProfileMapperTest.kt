package gpm.tnt_premier.featureProfile.profile.mappers

import gpm.premier.component.ui.resources.AppResourceManager
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.objects.account.ProfileConfigResponse.Result.SettingsMenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The profile's settings menu from the profile config: which screen each item opens.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileMapperTest {

    private val mapper = ProfileMapper(AppResourceManager(RuntimeEnvironment.getApplication()))

    private fun targets(vararg types: String?) =
        mapper.mapSettings(types.map { type -> type?.let { SettingsMenu(type = it, title = "t-$it") } })

    @Test
    fun eachMenuTypeOpensItsScreenUnderEitherSpelling() {
        val items = targets("subscriptions", "my_subscriptions", "activate_tv", "authByCode", "recover_subscriptions", "restoreSubscriptions", "downloads")
        assertEquals(
            listOf(
                FeatureScreen.MySubscriptionsFeatureScreen, FeatureScreen.MySubscriptionsFeatureScreen,
                FeatureScreen.AuthByCodeFeatureScreen, FeatureScreen.AuthByCodeFeatureScreen,
                FeatureScreen.RestoreSubscriptionsFeatureScreen, FeatureScreen.RestoreSubscriptionsFeatureScreen,
                FeatureScreen.DownloadsFeatureScreen,
            ),
            items.map { it.target?.invoke() },
        )
        assertEquals("subscriptions", items.first().tag)
    }

    @Test
    fun unknownAndMissingItemsStayInTheMenuWithoutAScreen() {
        val items = targets("notifications", null, "favorites")
        assertEquals(3, items.size)
        assertNull(items[0].target?.invoke())
        assertEquals("" to "", items[1].tag to items[1].title)
        assertNull(items[1].target?.invoke())
        assertEquals(FeatureScreen.FavoritesDetailFeatureScreen, items[2].target?.invoke())
    }
}
