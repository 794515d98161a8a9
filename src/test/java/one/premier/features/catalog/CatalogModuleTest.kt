package one.premier.features.catalog

import one.premier.features.catalog.businesslayer.CatalogProvider
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.After
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CatalogModuleTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun navigatorIsMadeAnewOnEveryLookupWhileTheProviderIsShared() {
        // CatalogProvider reaches the global Koin when built, so the module is started as the app does.
        val koin = startKoin { modules(catalogModule) }.koin

        val navigator = koin.get<ICatalogNavigator>()
        assertTrue(navigator is CatalogNavigatorImpl)
        assertNotSame(navigator, koin.get<ICatalogNavigator>())
        assertSame(koin.get<CatalogProvider>(), koin.get<CatalogProvider>())
    }
}
