package gpm.tnt_premier

import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.common.ConnectionResult
import com.google.gson.Gson
import gpm.tnt_premier.featureSplash.ui.SplashActivity
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import gpm.tnt_premier.handheld.presentationlayer.fragments.MainFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.UniversalGalleryFragmentCompose
import gpm.tnt_premier.handheld.presentationlayer.navigation.DownloadsAppScreenRouter
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.AppConfig
import gpm.tnt_premier.objects.CatalagCountResponse
import gpm.tnt_premier.objects.ConfigResponse
import gpm.tnt_premier.objects.account.ProfileConfigLoaded
import gpm.tnt_premier.server.datalayer.MOCK_SERVER_PORT
import gpm.tnt_premier.server.datalayer.accessors.LATEST_CONFIG_PATH
import gpm.tnt_premier.server.datalayer.accessors.LATEST_CONFIG_PLATFORM_PARAM
import gpm.tnt_premier.systemdata.playServices.GoogleApiErrorDetail
import gpm.tnt_premier.systemdata.playServices.PlayServicesAvailability
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import one.premier.base.navigation.routers.AuthorizationScreenRouter
import one.premier.base.navigation.routers.BackRouter
import one.premier.base.navigation.routers.CustomScreenRouter
import one.premier.base.navigation.routers.InternalStorageSettingsRouter
import one.premier.base.navigation.routers.PinCodeRouter
import one.premier.base.navigation.routers.PurchaseSubscriptionRouter
import one.premier.handheld.presentationlayer.fragments.BottomNavigationComposeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import ru.terrakok.cicerone.NavigatorHolder
import toothpick.Toothpick
import toothpick.config.Module
import java.time.Duration
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * The program's start: the manifest's providers (Koin's startup initializer first, then the
 * project's own start provider, whose listener builds Toothpick's "app scope"), then
 * TntPremierApplication.onCreate; then the launcher (SplashActivity) up to the first screen a new
 * user sees, the main screen (handheld MainActivity) with its tabs.
 */
@RunWith(StartTestRunner::class)
@Config(
    application = TntPremierApplication::class,
    shadows = [ShadowCipher::class, ShadowCipher.ShadowCompanion::class],
    instrumentedPackages = ["one.premier.features.cipher.datalayer"],
)
class ApplicationStartTest {

    /** Stands for the program's servers on this machine. */
    private val server = MockWebServer()

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    @Test
    fun theApplicationStartsAndTheLauncherLeadsANewUserToTheMainScreen() {
        // Test host: Robolectric answers a frame request at once, so the gallery's endless loading
        // animations would never let the main looper idle; frames come as its clock moves, as on a device.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val app = ApplicationProvider.getApplicationContext<TntPremierApplication>()
        val koin = KoinJavaComponent.getKoin()

        val router = koin.get<DownloadsAppScreenRouter>()
        assertSame(router, koin.get<BackRouter>())
        assertSame(router, koin.get<PinCodeRouter>())
        assertSame(router, koin.get<CustomScreenRouter>())
        assertSame(router, koin.get<AuthorizationScreenRouter>())
        assertSame(router, koin.get<PurchaseSubscriptionRouter>())
        assertSame(router, koin.get<InternalStorageSettingsRouter>())

        // The launcher injects from this scope (androidx.startup keeps its state per process, so the
        // start runs once per test JVM: one test checks the start from the providers to the first
        // screen).
        val appScope = Toothpick.openScope("app scope")
        assertNotNull(appScope.getInstance(NavigatorHolder::class.java))

        // The servers' address is a setting: the string resource api_base_url, which
        // TntPremierApplication.onCreate saves as the Koin property "api_base_url" that the API
        // accessors (the config API among them) are built on. It points at this machine, at the
        // port of the project's test server (MOCK_SERVER_PORT); the test serves the app config
        // there, written from the project's own config model.
        val appConfigPath = LATEST_CONFIG_PATH.replace(LATEST_CONFIG_PLATFORM_PARAM, app.getString(R.string.app_config_name))
        val answers: Map<String, Any> = mapOf(
            appConfigPath to ConfigResponse(extraParams = newUserConfig()),
            // The main screen's tab bar asks for the new-content counts (none yet).
            "/catalog/v1/new/tv/counts" to ApiResponse<CatalagCountResponse>().apply {
                result = CatalagCountResponse().apply { result = emptyList() }
            },
        )
        val asked = Collections.synchronizedSet(mutableSetOf<String?>())
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked += request.requestUrl?.encodedPath
                return answers[request.requestUrl?.encodedPath]?.let { MockResponse().setBody(Gson().toJson(it)) }
                    ?: MockResponse().setResponseCode(404)
            }
        }
        server.start(MOCK_SERVER_PORT)

        // Test host: Robolectric has no Google Play services, so the project's
        // AppPlayServicesAvailability reports them missing and the splash stops at the Play-services
        // error dialog. This test-only binding of PlayServicesAvailability says they are available.
        appScope.installTestModules(object : Module() {
            init {
                bind(PlayServicesAvailability::class.java).toInstance(PlayServicesAvailableOnTestHost)
            }
        })

        val splashController = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = splashController.get()
        val next = awaitOnMainLooper { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
        assertTrue(appConfigPath in asked)

        // The main screen: a new user has no profile (a profile comes with signing in) and the test
        // server has no profile config, so the main screen takes the program's fallback config for
        // a new user from its assets: its tabs come up in the tab bar, the first (the gallery) below.
        val mainController = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        val main = mainController.get()
        val mainFragment = awaitOnMainLooper { main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().singleOrNull() }
        val gallery = awaitOnMainLooper {
            mainFragment.childFragmentManager.fragments.filterIsInstance<UniversalGalleryFragmentCompose>().singleOrNull()?.takeIf { it.isResumed }
        }
        assertTrue(mainFragment.childFragmentManager.fragments.any { it is BottomNavigationComposeFragment && it.isResumed })
        assertTrue("/app/v2.1/profile-config" in asked)
        val tabs = (koin.get<AccountManager>().profileConfigState().value as ProfileConfigLoaded).result.result?.tabBar.orEmpty().map { it.title }
        assertEquals(listOf("Main", "Catalog", "TV", "Sport"), tabs)
        println("First screen: ${main.javaClass.name}, ${gallery.javaClass.simpleName}, tabs $tabs")

        // Both screens are closed before the servers go, so nothing of theirs still calls them.
        mainController.close()
        splashController.close()
        ShadowLooper.idleMainLooper()
    }

    /** The config a new user's app gets from the config server: the project's AppConfig with no sections set. */
    private fun newUserConfig() = AppConfig.AppConfig(
        favoriteInfo = null,
        cancelSubscriptionInfo = null,
        watchHistoryInfo = null,
    )

    /** Runs the main looper (and its clock) until [value] answers, at most ten seconds. */
    private fun <T : Any> awaitOnMainLooper(value: () -> T?): T {
        repeat(200) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            value()?.let { return it }
            Thread.sleep(50)
        }
        return value() ?: throw AssertionError("not reached in 10 s")
    }

    private object PlayServicesAvailableOnTestHost : PlayServicesAvailability {
        override fun isGooglePlayServicesAvailable() = ConnectionResult.SUCCESS
        override fun isUserResolvableError(code: Int) = false
        override fun isGoogleApiAvailable(
            success: () -> Unit,
            userResolvableError: (GoogleApiErrorDetail) -> Unit,
            error: (Int) -> Unit,
        ) = success()
    }
}
