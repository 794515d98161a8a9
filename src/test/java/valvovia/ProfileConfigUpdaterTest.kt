package valvovia

import android.content.Context
import gpm.tnt_premier.deeplink.presentationlayer.models.ProfileScreenViewModel
import gpm.tnt_premier.objects.account.ProfileConfigEntity
import gpm.tnt_premier.objects.account.ProfileConfigFail
import gpm.tnt_premier.objects.account.ProfileConfigLoaded
import gpm.tnt_premier.objects.account.ProfileConfigNone
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Whether a profile screen opened from the profile menu or a link (downloads, history, promo codes,
 * settings...) is offered, as the profile config that the program follows comes, fails or is missing.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileConfigUpdaterTest {

    private lateinit var model: ProfileScreenViewModel

    @Before
    fun setUp() {
        // The view model reads the billing switch from the resources through the global Koin.
        startKoin { modules(module { single<Context> { RuntimeEnvironment.getApplication() } }) }
        model = ProfileScreenViewModel()
    }

    @After
    fun tearDown() = stopKoin()

    private fun menu(vararg types: String) = ProfileConfigLoaded(
        ProfileConfigResponse(ProfileConfigResponse.Result(settingsMenu = types.map { ProfileConfigResponse.Result.SettingsMenu(type = it) }))
    )

    private fun offered(screen: String, config: ProfileConfigEntity): Boolean? {
        runBlocking { ProfileConfigUpdater(model, screen).update(config) }
        return model.isSettingAvailable.value
    }

    @Test
    fun aLoadedConfigOffersExactlyTheScreensOfItsMenu() {
        assertEquals(true, offered("history", menu("favorites", "history")))
        assertEquals(false, offered("history", menu("favorites")))
    }

    @Test
    fun withoutAConfigOnlyTheScreensThatNeedNoServerAreOffered() {
        val failed = ProfileConfigFail(IOException("offline"))
        assertEquals(true, offered("downloads", failed))
        assertEquals(false, offered("settings", failed))
        assertEquals(true, offered("settings", ProfileConfigNone))
        assertEquals(false, offered("history", ProfileConfigNone))
    }

    @Test
    fun aShownScreenIsNotRoutedAgainByLaterConfigs() {
        offered("history", menu("history"))
        model.authComplete()
        assertEquals(true, offered("history", ProfileConfigFail(null)))
    }
}
