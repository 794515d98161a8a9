package gpm.tnt_premier.deeplink.presentationlayer

import gpm.tnt_premier.deeplink.businesslayer.DeepLinkParserFactory
import gpm.tnt_premier.deeplink.presentationlayer.models.DeepLinkTargetScreens
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.objects.tab.ProfileTabNavArgs
import gpm.tnt_premier.objects.tab.ScreenNavArgs
import one.premier.features.pages.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A link opened on a phone, from the parser that its scheme picks to the screen it lands on.
 */
@RunWith(RobolectricTestRunner::class)
class MapScreenParamsTest {

    private val factory = DeepLinkParserFactory()

    private fun params(link: String) = factory.create(link)?.parse(link)
    private fun phoneTarget(link: String) = MapScreenParams()(isTv = false, params = params(link)!!)
    private fun root(link: String) = phoneTarget(link) as DeepLinkTargetScreens.RootScreen

    @Test
    fun theSchemeChoosesTheParser() {
        assertEquals(DeepLinkParams.Show("42", null), params("one.premier://show/42"))
        assertEquals(DeepLinkParams.Show("42", null), params("https://premier.example/show/42"))
        assertNull(factory.create("premierone.onelink.me://abc"))
        assertEquals(DeepLinkParams.Unknown, params("market://details?id=app"))
    }

    @Test
    fun contentLinksOpenTheirScreensOnAPhone() {
        val video = phoneTarget("https://premier.example/show/42/season/3/video/7") as DeepLinkTargetScreens.VideoDetail
        assertEquals(listOf("42", "7", "3"), listOf(video.contentId, video.umaVideoId, video.season))

        // A show opens the main root, which carries the link on.
        val show = root("https://premier.example/show/42?season=2")
        assertEquals(Screen.Main, show.screen)
        assertEquals(DeepLinkParams.Show("42", "2"), show.deepLinkParams)

        val channel = root("one.premier://tv/first")
        assertTrue(channel.screen is Screen.TV)
        assertEquals(ScreenNavArgs.ChannelNavArgs(channelSlug = "first"), channel.navArgs)

        val catalog = root("https://premier.example/video/films/comedy")
        assertEquals(Screen.Catalog, catalog.screen)
        assertEquals(ScreenNavArgs.AllVideoNavArgs("films", "comedy"), catalog.navArgs)
    }

    @Test
    fun profileLinksOpenTheMainRootWithTheirProfileSection() {
        val logout = root("https://premier.example/me/logout")
        assertEquals(Screen.Main, logout.screen)
        assertEquals(ProfileTabNavArgs.ProfileTabLogoutNavArgs, (logout.navArgs as ScreenNavArgs.ProfileNavArgs).tabNavArgs)

        assertTrue(phoneTarget("one.premier://auth") is DeepLinkTargetScreens.Auth)
        assertTrue(phoneTarget("https://premier.example/childrensProfile") is DeepLinkTargetScreens.ProfileCreate)

        // An unknown section still opens the main root with the link.
        val unknown = root("https://premier.example/nowhere")
        assertEquals(Screen.Main, unknown.screen)
        assertEquals(DeepLinkParams.Unknown, unknown.deepLinkParams)
    }
}
