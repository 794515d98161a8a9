package one.premier.base.errors.mapper

import android.content.Context
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.exceptions.ServiceUnavailableException
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import java.io.IOException
import java.lang.reflect.Proxy
import java.net.SocketTimeoutException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import one.premier.base.errors.R
import one.premier.base.errors.errorsModule
import one.premier.base.errors.models.AuthError
import one.premier.base.errors.models.ErrorActionTags
import one.premier.base.errors.models.GetProfileConfigError
import one.premier.base.errors.models.SubscriptionError
import one.premier.core.connectivity.ConnectivityStateFeature
import one.premier.core.connectivity.entity.ConnectivityState
import one.premier.handheld.errors.HandheldErrorActionMapper
import one.premier.handheld.errors.HandheldErrorMessageMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The handheld error handling as the app wires it: errorsModule's handlers over the handheld
 * action mapper and the handheld and base message mappers.
 */
@RunWith(RobolectricTestRunner::class)
class ErrorHandlerImplTest {

    private var online = true
    private var child = false
    private lateinit var koin: Koin
    private val context: Context get() = RuntimeEnvironment.getApplication()

    private val connectivity = object : ConnectivityStateFeature {
        override fun isNetworkConnected() = online
        override val state: StateFlow<ConnectivityState> get() = MutableStateFlow(ConnectivityState.None)
    }

    private val credentials = Proxy.newProxyInstance(
        CredentialHolder::class.java.classLoader, arrayOf(CredentialHolder::class.java),
    ) { _, method, _ -> if (method.name == "isCurrentProfileChild") child else null } as CredentialHolder

    @Before
    fun setUp() {
        koin = startKoin {
            modules(
                errorsModule(isTv = false),
                module {
                    single<Context> { context }
                    single { credentials }
                    single<ConnectivityStateFeature> { connectivity }
                    factory<List<ErrorMessageMapper>> { listOf(HandheldErrorMessageMapper(), get<BaseErrorMessageMapper>()) }
                    factory<ErrorActionMapper> { HandheldErrorActionMapper() }
                },
            )
        }.koin
    }

    @After
    fun tearDown() = stopKoin()

    private fun handler(withDownloads: Boolean): IErrorHandler =
        if (withDownloads) koin.get(named("ERROR_HANDLER_WITH_DOWNLOAD_ACTION_TAG")) else koin.get()

    private fun text(id: Int) = context.getString(id)
    private fun tags(actions: List<ErrorAction>) = actions.map { it.tag }

    @Test
    fun theActionMapperDecidesFirstAndOnlyUnmappedErrorsGetRetry() {
        val handler = handler(withDownloads = true)
        assertEquals(listOf(ErrorActionTags.AUTH), tags(handler.mapError(AuthError())))
        val subscribe = handler.mapError(SubscriptionError(null)).single()
        assertEquals(ErrorActionTags.SUBSCRIPTION, subscribe.tag)
        assertEquals(mapOf("product_id" to ""), subscribe.params)

        assertEquals(listOf(ErrorAction(text(R.string.action_retry), ErrorActionTags.RETRY)), handler.mapError(IllegalStateException()))
    }

    @Test
    fun downloadsAreOfferedOnNetworkErrorsOnlyToAdultsThroughTheDownloadHandler() {
        online = false
        assertEquals(listOf(ErrorActionTags.RETRY, ErrorActionTags.DOWNLOADS), tags(handler(true).mapError(IOException())))
        assertEquals(listOf(ErrorActionTags.RETRY), tags(handler(false).mapError(IOException())))
        // Offline, a failed profile config counts as a network error too.
        assertEquals(listOf(ErrorActionTags.RETRY, ErrorActionTags.DOWNLOADS), tags(handler(true).mapError(GetProfileConfigError())))

        online = true
        // Online, only socket, host and connection failures are network errors.
        assertEquals(listOf(ErrorActionTags.RETRY, ErrorActionTags.DOWNLOADS), tags(handler(true).mapError(SocketTimeoutException())))
        assertEquals(listOf(ErrorActionTags.RETRY), tags(handler(true).mapError(IOException())))

        child = true
        assertEquals(
            listOf(ErrorAction(text(R.string.action_retry_attempt), ErrorActionTags.RETRY)),
            handler(true).mapError(SocketTimeoutException()),
        )
    }

    @Test
    fun messagesComeFromTheFirstMapperThatKnowsTheError() {
        val handler = handler(withDownloads = false)
        assertEquals(text(R.string.error_subscription), handler.handleWithMessage(SubscriptionError("p"), "test"))
        assertEquals(text(gpm.tnt_premier.R.string.error_auth), handler.handleWithMessage(AuthError(), "test"))
        assertEquals("Device not found", handler.handleWithMessage(ApiException(ApiException.DEVICE_NOT_FOUND, "Device not found"), "test"))
        assertEquals(text(R.string.error_unknown), handler.handleWithMessage(ApiException(ApiException.DEVICE_NOT_FOUND, ""), "test"))
        assertEquals(text(R.string.error_server_unavailable), handler.handleWithMessage(ServiceUnavailableException("down"), "test"))
        assertEquals(text(R.string.error_unknown), handler.handleWithMessage(IOException(), "test"))
        assertEquals(text(gpm.tnt_premier.uikit.R.string.error_get_data_about_tabs), handler.handleWithMessage(GetProfileConfigError(), "test"))
    }

    @Test
    fun offlineTheNetworkMessageReplacesTheUnknownOne() {
        online = false
        val handler = handler(withDownloads = false)
        assertEquals(text(R.string.error_network_connection), handler.handleWithMessage(null, "test"))
        assertEquals(text(R.string.error_network_connection), handler.handleWithMessage(IOException(), "test"))
        assertEquals(text(R.string.error_network_connection), handler.handleWithMessage(GetProfileConfigError(), "test"))
        online = true
        assertEquals(text(R.string.error_unknown), handler.handleWithMessage(null, "test"))
    }
}
