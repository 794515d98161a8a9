package gpm.tnt_premier

import android.content.Context
import android.content.ContextWrapper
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
import org.koin.androix.startup.KoinInitializer
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The first step of the program's start: androidx.startup's provider runs the Koin initializer with
 * the Application's configuration before Application.onCreate (Robolectric installs no manifest
 * providers, so the test runs that step).
 */
@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theApplicationsModulesStartAndOneRouterAnswersForEveryRouterType() {
        val app = TntPremierApplication()
        val attach = ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
        attach.isAccessible = true
        attach.invoke(app, ApplicationProvider.getApplicationContext<Context>())

        val koin = KoinInitializer().create(app)

        val router = koin.get<DownloadsAppScreenRouter>()
        assertSame(router, koin.get<BackRouter>())
        assertSame(router, koin.get<PinCodeRouter>())
        assertSame(router, koin.get<CustomScreenRouter>())
        assertSame(router, koin.get<AuthorizationScreenRouter>())
        assertSame(router, koin.get<PurchaseSubscriptionRouter>())
        assertSame(router, koin.get<InternalStorageSettingsRouter>())
    }
}
