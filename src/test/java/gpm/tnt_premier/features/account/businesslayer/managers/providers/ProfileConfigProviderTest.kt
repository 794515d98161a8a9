package gpm.tnt_premier.features.account.businesslayer.managers.providers

import gpm.premier.component.datalayer.accessors.ICache
import gpm.premier.component.datalayer.accessors.MemoryCache
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor
import java.lang.reflect.Proxy
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileConfigProviderTest {

    private var requests = 0
    private var answer: () -> ProfileConfigResponse = { ProfileConfigResponse(ProfileConfigResponse.Result(geoRestriction = "ru")) }

    // Stands in for the server: only getProfileConfig is called on this path.
    private val api = Proxy.newProxyInstance(
        IUmaProfileOnlineAccessor::class.java.classLoader, arrayOf(IUmaProfileOnlineAccessor::class.java),
    ) { _, method, _ ->
        check(method.name == "getProfileConfig") { method.name }
        requests++
        ApiResponse<ProfileConfigResponse>().apply { result = answer() }
    } as IUmaProfileOnlineAccessor

    @Before
    fun setUp() {
        startKoin {
            modules(module {
                single { api }
                single<ICache>(named("profileCache")) { MemoryCache() }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theServerConfigIsCachedUntilTheCacheIsCleared() = runBlocking {
        val provider = ProfileConfigProvider()
        val first = provider.getProfileConfig()
        assertEquals("ru", first.result?.geoRestriction)
        assertSame(first, provider.getProfileConfig())
        assertEquals(1, requests)

        provider.clearCache()
        answer = { ProfileConfigResponse(ProfileConfigResponse.Result(geoRestriction = "kz")) }
        assertEquals("kz", provider.getProfileConfig().result?.geoRestriction)
        assertEquals(2, requests)
    }

    @Test
    fun aCancelledRequestIsRethrownRatherThanReplacedByTheFallback() {
        answer = { throw CancellationException("screen closed") }
        assertThrows(CancellationException::class.java) {
            runBlocking { ProfileConfigProvider().getProfileConfig() }
        }
    }
}
