package gpm.tnt_premier

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import gpm.tnt_premier.handheld.presentationlayer.navigation.DownloadsAppScreenRouter
import gpm.tnt_premier.jobs.StartedProgramTest
import gpm.tnt_premier.objects.account.ProfileConfigLoaded
import one.premier.base.navigation.routers.AuthorizationScreenRouter
import one.premier.base.navigation.routers.BackRouter
import one.premier.base.navigation.routers.CustomScreenRouter
import one.premier.base.navigation.routers.InternalStorageSettingsRouter
import one.premier.base.navigation.routers.PinCodeRouter
import one.premier.base.navigation.routers.PurchaseSubscriptionRouter
import one.premier.handheld.presentationlayer.fragments.BottomNavigationComposeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import ru.terrakok.cicerone.NavigatorHolder
import toothpick.Toothpick

/**
 * The program's start: the manifest's providers (Koin's startup initializer first, then the
 * project's own start provider, whose listener builds Toothpick's "app scope"), then
 * TntPremierApplication.onCreate; then the launcher (SplashActivity) up to the first screen a new
 * user sees, the main screen (handheld MainActivity) with its tabs.
 */
class ApplicationStartTest : StartedProgramTest() {

    @Test
    fun theApplicationStartsAndTheLauncherLeadsANewUserToTheMainScreen() {
        val koin = KoinJavaComponent.getKoin()

        val router = koin.get<DownloadsAppScreenRouter>()
        assertSame(router, koin.get<BackRouter>())
        assertSame(router, koin.get<PinCodeRouter>())
        assertSame(router, koin.get<CustomScreenRouter>())
        assertSame(router, koin.get<AuthorizationScreenRouter>())
        assertSame(router, koin.get<PurchaseSubscriptionRouter>())
        assertSame(router, koin.get<InternalStorageSettingsRouter>())

        // The launcher injects from this scope (androidx.startup keeps its state per process, so the
        // start runs once per test JVM: each class of start tests runs in a JVM of its own, one test
        // a class).
        val appScope = Toothpick.openScope("app scope")
        assertNotNull(appScope.getInstance(NavigatorHolder::class.java))

        // The servers' address is a setting: the string resource api_base_url, which
        // TntPremierApplication.onCreate saves as the Koin property "api_base_url" that the API
        // accessors (the config API among them) are built on. It points at this machine, at the
        // port of the project's test server (MOCK_SERVER_PORT); ProgramStart serves the app config
        // there, written from the project's own config model, and binds Play services as available.
        start.toMainScreen()
        assertEquals(MainActivity::class.java.name, start.splashNext.component?.className)
        assertTrue(start.splash.isFinishing)
        assertTrue(start.appConfigPath in start.asked)

        // The main screen: a new user has no profile (a profile comes with signing in) and the test
        // server has no profile config, so the main screen takes the program's fallback config for
        // a new user from its assets: its tabs come up in the tab bar, the first (the gallery) below.
        val main = start.main
        assertTrue(start.mainFragment.childFragmentManager.fragments.any { it is BottomNavigationComposeFragment && it.isResumed })
        assertTrue("/app/v2.1/profile-config" in start.asked)
        val tabs = (koin.get<AccountManager>().profileConfigState().value as ProfileConfigLoaded).result.result?.tabBar.orEmpty().map { it.title }
        assertEquals(listOf("Main", "Catalog", "TV", "Sport"), tabs)
        println("First screen: ${main.javaClass.name}, ${start.gallery.javaClass.simpleName}, tabs $tabs")
    }
}
