package valvovia

import androidx.paging.PagingSource
import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.features.feed.datalayer.sources.CardGroupDataSource
import gpm.tnt_premier.objects.feed.Cardgroup
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import one.premier.base.errors.models.UmaServerRawError
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.feature.device.info.entity.FormFactor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/**
 * The pages of a shelf's full list (watch-all): which page is asked for, where paging stops, what a
 * TV asks for, and what a failed page gives.
 */
@RunWith(RobolectricTestRunner::class)
class FeedCardGroupPagingSourceTest {

    private var formFactor = FormFactor.MOBILE
    private val asked = mutableListOf<String>()
    private var answer: () -> Cardgroup = { Cardgroup(results = emptyList()) }

    // Stands in for the server: a shelf's pages are read only by their url.
    private val api = Proxy.newProxyInstance(
        IUmaOnlineAccessor::class.java.classLoader, arrayOf(IUmaOnlineAccessor::class.java),
    ) { _, method, args ->
        check(method.name == "getCardgroupByUrl") { method.name }
        asked += args[0] as String
        answer()
    } as IUmaOnlineAccessor

    private val device = Proxy.newProxyInstance(
        DeviceInfoFeature::class.java.classLoader, arrayOf(DeviceInfoFeature::class.java),
    ) { _, method, _ ->
        check(method.name == "getFormFactor") { method.name }
        formFactor
    } as DeviceInfoFeature

    @Before
    fun setUp() {
        startKoin {
            modules(module {
                single { api }
                single { device }
                single { FeedProvider() }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    private val shelf = "https://premier.example/uma-api/feeds/cardgroup/7?page=1&picture_type=card"
    private fun film(id: Int) = ResultsItemCardgroup(id = "$id", objectId = id)

    private fun load(key: String?): PagingSource.LoadResult<String, ResultsItemCardgroup> = runBlocking {
        CardGroupDataSource(shelf, "", emptyMap()).load(
            if (key == null) PagingSource.LoadParams.Refresh(null, 20, false) else PagingSource.LoadParams.Append(key, 20, false)
        )
    }

    @Test
    fun pagesFollowTheServersLinksAndABlankLinkEndsPaging() {
        val second = "https://premier.example/uma-api/feeds/cardgroup/7?page=2&picture_type=card"
        answer = { Cardgroup(next = second, previous = "", results = listOf(film(1), null)) }
        assertEquals(PagingSource.LoadResult.Page(listOf(film(1)), prevKey = null, nextKey = second), load(null))

        answer = { Cardgroup(next = null, previous = shelf, results = listOf(film(2))) }
        assertEquals(PagingSource.LoadResult.Page(listOf(film(2)), prevKey = shelf, nextKey = null), load(second))
        assertEquals(listOf(shelf, second), asked)
    }

    @Test
    fun onATvThePageAsksForBannersInsteadOfItsPictureType() {
        formFactor = FormFactor.TV
        load(null)
        assertEquals(listOf("https://premier.example/uma-api/feeds/cardgroup/7?page=1&picture_type=banner"), asked)
    }

    @Test
    fun aFailedPageIsAnErrorResult() {
        val error = UmaServerRawError(503, null)
        answer = { throw error }
        assertSame(error, (load(null) as PagingSource.LoadResult.Error).throwable)
    }
}
