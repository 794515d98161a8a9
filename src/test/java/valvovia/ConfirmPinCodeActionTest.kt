package valvovia

import com.google.gson.Gson
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.datalayer.storages.IStorageFactory
import gpm.tnt_premier.datalayer.storages.StorageFactory
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.server.CredentialStorage
import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import one.premier.base.errors.models.UmaServerRawError
import one.premier.base.flux.Dispatcher
import one.premier.base.storage.datalayer.IStorageAccessor
import one.premier.base.storage.sharedpref.datalayer.accessors.SharedPreferencesStorageAccessor
import one.premier.features.pincode.domain.ContentAccessManager
import one.premier.features.pincode.domain.ContentAccessManager.Restriction
import one.premier.features.pincode.pinCodeModule
import one.premier.features.pincode.presentation.controllers.IRequestPinCodeController
import one.premier.features.pincode.presentation.stores.RequestPinCodeStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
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
 * The adult PIN entered in the PIN dialog that guards age-rated content: the server checks it, and
 * only an accepted PIN lets the next age-rated play through without asking again.
 */
@RunWith(RobolectricTestRunner::class)
class ConfirmPinCodeActionTest {

    private lateinit var koin: Koin
    private val checked = mutableListOf<String>()
    private var answer: () -> Any = { ApiResponse<Any?>() }

    // Stands in for the server: only the PIN check is called on this path.
    private val api = Proxy.newProxyInstance(
        IUmaProfileOnlineAccessor::class.java.classLoader, arrayOf(IUmaProfileOnlineAccessor::class.java),
    ) { _, method, args ->
        check(method.name == "checkAdultCode") { method.name }
        checked += Gson().toJson(args[0])
        answer()
    } as IUmaProfileOnlineAccessor

    private val controller = object : IRequestPinCodeController {
        override val store = RequestPinCodeStore()
        override val dispatcher = Dispatcher().apply { add(store) }
        override val manager: ContentAccessManager get() = koin.get()
        override val accountManager: AccountManager get() = error("not on this path")
        override val scope = CoroutineScope(Dispatchers.Unconfined)
    }

    @Before
    fun setUp() {
        koin = startKoin {
            modules(pinCodeModule, module {
                single<IStorageAccessor> { SharedPreferencesStorageAccessor(RuntimeEnvironment.getApplication(), "pin-test") }
                single<IStorageFactory> { StorageFactory(RuntimeEnvironment.getApplication()) }
                single<CredentialHolder> { CredentialStorage() }
                single { api }
            })
        }.koin
        koin.get<IStorageFactory>().getSecureStorageAccessor(CredentialStorage.STORAGE_NAME).clearDataStore()
        // A signed-in main profile with the adult PIN set and on.
        koin.get<CredentialHolder>().apply {
            generalAccessToken = "token"
            ageRestriction = "all"
            isChosenMainProfile = true
            isAdultRestrictionActivated = true
            isAdultRestrictionCodeCreated = true
        }
    }

    @After
    fun tearDown() = stopKoin()

    private fun confirm(pin: String) = runBlocking { ConfirmPinCodeAction(pin, controller)() }
    private val result get() = controller.currentValue.state
    private val nextAdultPlay get() = controller.manager.checkRestriction(18)

    @Test
    fun aRefusedPinFailsAndTheNextAdultPlayStillAsksForIt() {
        val refused = UmaServerRawError(400, null)
        answer = { throw refused }
        confirm("1234")
        assertEquals(listOf("""{"code":"1234"}"""), checked)
        assertSame(refused, (result as Fail<*>).error)
        assertEquals(Restriction.PinIsRequired, nextAdultPlay)
    }

    @Test
    fun anAcceptedPinSucceedsAndIsNotAskedForAgainForAWhile() {
        assertEquals(Restriction.PinIsRequired, nextAdultPlay)
        confirm("4321")
        assertTrue(result is Success<*>)
        assertEquals(Restriction.NoRestriction, nextAdultPlay)
    }
}
