package gpm.tnt_premier

import androidx.test.core.app.ApplicationProvider
import gpm.tnt_premier.handheld.presentationlayer.navigation.DownloadsAppScreenRouter
import one.premier.base.navigation.routers.AuthorizationScreenRouter
import one.premier.base.navigation.routers.BackRouter
import one.premier.base.navigation.routers.CustomScreenRouter
import one.premier.base.navigation.routers.InternalStorageSettingsRouter
import one.premier.base.navigation.routers.PinCodeRouter
import one.premier.base.navigation.routers.PurchaseSubscriptionRouter
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.annotation.Config
import ru.terrakok.cicerone.NavigatorHolder
import toothpick.Toothpick

/**
 * The program's start: the manifest's providers (Koin's startup initializer first, then the
 * project's own start provider, whose listener builds Toothpick's "app scope"), then
 * TntPremierApplication.onCreate.
 */
@RunWith(StartTestRunner::class)
@Config(
    application = TntPremierApplication::class,
    shadows = [ShadowCipher::class, ShadowCipher.ShadowCompanion::class],
    instrumentedPackages = ["one.premier.features.cipher.datalayer"],
)
class ApplicationStartTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theApplicationStartsWithOneRouterForEveryRouterTypeAndTheLaunchersAppScope() {
        ApplicationProvider.getApplicationContext<TntPremierApplication>()
        val koin = KoinJavaComponent.getKoin()

        val router = koin.get<DownloadsAppScreenRouter>()
        assertSame(router, koin.get<BackRouter>())
        assertSame(router, koin.get<PinCodeRouter>())
        assertSame(router, koin.get<CustomScreenRouter>())
        assertSame(router, koin.get<AuthorizationScreenRouter>())
        assertSame(router, koin.get<PurchaseSubscriptionRouter>())
        assertSame(router, koin.get<InternalStorageSettingsRouter>())

        // The launcher injects from this scope (androidx.startup keeps its state per process, so the
        // start runs once per test JVM: one test checks both).
        assertNotNull(Toothpick.openScope("app scope").getInstance(NavigatorHolder::class.java))
    }
}
