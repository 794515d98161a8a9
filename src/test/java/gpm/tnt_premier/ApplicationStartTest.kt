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
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.annotation.Config

/**
 * The program's start: the manifest's providers (Koin's startup initializer first), then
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
    fun theApplicationStartsAndOneRouterAnswersForEveryRouterType() {
        ApplicationProvider.getApplicationContext<TntPremierApplication>()
        val koin = KoinJavaComponent.getKoin()

        val router = koin.get<DownloadsAppScreenRouter>()
        assertSame(router, koin.get<BackRouter>())
        assertSame(router, koin.get<PinCodeRouter>())
        assertSame(router, koin.get<CustomScreenRouter>())
        assertSame(router, koin.get<AuthorizationScreenRouter>())
        assertSame(router, koin.get<PurchaseSubscriptionRouter>())
        assertSame(router, koin.get<InternalStorageSettingsRouter>())
    }
}
