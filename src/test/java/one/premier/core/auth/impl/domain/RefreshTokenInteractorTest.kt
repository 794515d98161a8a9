package one.premier.core.auth.impl.domain

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.datalayer.storages.IStorageFactory
import gpm.tnt_premier.datalayer.storages.StorageFactory
import gpm.tnt_premier.objects.account.auth.AuthResult
import gpm.tnt_premier.objects.account.auth.Device
import gpm.tnt_premier.server.CredentialStorage
import java.io.IOException
import kotlinx.coroutines.runBlocking
import one.premier.core.auth.entity.RefreshTokenResult
import one.premier.core.auth.impl.di.authTokenModule
import one.premier.core.network.entity.ApiCallError
import one.premier.core.network.entity.ApiCallResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Refreshing the session token: which answers keep, replace or wipe the stored sign-in, and
 * which are reported as a server error.
 */
@RunWith(RobolectricTestRunner::class)
class RefreshTokenInteractorTest {

    private lateinit var koin: Koin
    private lateinit var credentials: CredentialHolder
    private var answer: ApiCallResult<AuthResult> = ApiCallResult.Failure(ApiCallError.SessionExpired)
    private var sentToken: String? = null

    @Before
    fun setUp() {
        koin = startKoin {
            allowOverride(true)
            modules(authTokenModule, module {
                single<IStorageFactory> { StorageFactory(RuntimeEnvironment.getApplication()) }
                single<CredentialHolder> { CredentialStorage() }
                factory<RefreshTokenRepository> {
                    object : RefreshTokenRepository {
                        override suspend fun refreshToken(refreshToken: String): ApiCallResult<AuthResult> {
                            sentToken = refreshToken
                            return answer
                        }
                    }
                }
            })
        }.koin
        // The program's own credential storage, emptied of an earlier test's session.
        koin.get<IStorageFactory>().getSecureStorageAccessor(CredentialStorage.STORAGE_NAME).clearDataStore()
        credentials = koin.get<CredentialHolder>().apply {
            generalAccessToken = "old-access"
            refreshToken = "old-refresh"
        }
    }

    @After
    fun tearDown() = stopKoin()

    private fun refresh(): RefreshTokenResult = runBlocking { koin.get<RefreshTokenInteractor>().refreshToken() }
    private fun tokens() = credentials.generalAccessToken to credentials.refreshToken
    private fun success(access: String?, refresh: String?) =
        ApiCallResult.Success(AuthResult(device = Device(accessToken = access, refreshToken = refresh)))

    @Test
    fun newTokensReplaceTheSessionAndEmptyOnesEndIt() {
        answer = success("new-access", "new-refresh")
        assertEquals(RefreshTokenResult.Success, refresh())
        assertEquals("old-refresh", sentToken)
        assertEquals("new-access" to "new-refresh", tokens())

        answer = success("another-access", "")
        assertEquals(RefreshTokenResult.TokenInvalid, refresh())
        assertEquals("" to "", tokens())
    }

    @Test
    fun onlyAnUnauthorizedOrExpiredSessionIsWiped() {
        answer = ApiCallResult.Failure(ApiCallError.HttpError(401))
        assertEquals(RefreshTokenResult.TokenInvalid, refresh())
        assertEquals("" to "", tokens())

        credentials.generalAccessToken = "old-access"
        answer = ApiCallResult.Failure(ApiCallError.HttpError(403))
        assertEquals(RefreshTokenResult.TokenInvalid, refresh())
        assertEquals("old-access" to "", tokens())

        answer = ApiCallResult.Failure(ApiCallError.SessionExpired)
        assertEquals(RefreshTokenResult.TokenInvalid, refresh())
        assertEquals("" to "", tokens())
    }

    @Test
    fun serverAndNetworkFailuresKeepTheSession() {
        answer = ApiCallResult.Failure(ApiCallError.HttpError(503))
        assertEquals(RefreshTokenResult.ServerError(503), refresh())
        answer = ApiCallResult.Failure(ApiCallError.OtherNetworkError(IllegalStateException()))
        assertEquals(RefreshTokenResult.ServerError(502), refresh())
        assertEquals("old-access" to "old-refresh", tokens())

        val offline = IOException("offline")
        answer = ApiCallResult.Failure(ApiCallError.ConnectivityError(ApiCallError.ConnectivityError.Type.NO_CONNECTION, offline))
        try {
            refresh()
            fail("a connectivity failure must reach the caller")
        } catch (e: IOException) {
            assertSame(offline, e)
        }
        assertEquals("old-access" to "old-refresh", tokens())
    }
}
