package one.premier.features.pincode.domain

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.datalayer.storages.IStorageFactory
import gpm.tnt_premier.datalayer.storages.StorageFactory
import gpm.tnt_premier.server.CredentialStorage
import one.premier.base.date.PremierDate
import one.premier.base.date.getDateString
import one.premier.base.storage.datalayer.IStorageAccessor
import one.premier.base.storage.sharedpref.datalayer.accessors.SharedPreferencesStorageAccessor
import one.premier.features.pincode.domain.ContentAccessManager.Restriction
import one.premier.features.pincode.pinCodeModule
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Who may play age-rated content: sign-in, the profile's age, and the adult PIN with its one-hour
 * grace period, as the pin-code module builds them.
 */
@RunWith(RobolectricTestRunner::class)
class ContentAccessManagerTest {

    private lateinit var koin: Koin
    private lateinit var credentials: CredentialHolder
    private val manager get() = koin.get<ContentAccessManager>()

    @Before
    fun setUp() {
        koin = startKoin {
            modules(pinCodeModule, module {
                single<IStorageAccessor> { SharedPreferencesStorageAccessor(RuntimeEnvironment.getApplication(), "pin-test") }
                single<IStorageFactory> { StorageFactory(RuntimeEnvironment.getApplication()) }
                single<CredentialHolder> { CredentialStorage() }
            })
        }.koin
        // The program's own credential storage, emptied of an earlier test's session.
        koin.get<IStorageFactory>().getSecureStorageAccessor(CredentialStorage.STORAGE_NAME).clearDataStore()
        credentials = koin.get<CredentialHolder>().apply {
            generalAccessToken = "token"
            ageRestriction = "all"
            isChosenMainProfile = true
            isAdultRestrictionActivated = true
            isAdultRestrictionCodeCreated = true
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun signedOutUsersAndYoungProfilesAreDecidedBeforeThePin() {
        credentials.generalAccessToken = ""
        assertEquals(Restriction.NoRestriction, manager.checkRestriction(18))

        credentials.generalAccessToken = "token"
        credentials.isChosenMainProfile = false
        credentials.ageRestriction = "12"
        assertEquals(Restriction.NotAdultProfile, manager.checkRestriction(16, skipPinCodeFlow = true))
        // The profile's own age wins over its restriction.
        credentials.profileAge = 18
        assertEquals(Restriction.NoRestriction, manager.checkRestriction(16))
    }

    @Test
    fun anAdultProfileWithTheRestrictionOnMustCreateOrEnterThePin() {
        credentials.isAdultRestrictionCodeCreated = false
        assertEquals(Restriction.PinIsNotSet, manager.checkRestriction(18))
        assertEquals(Restriction.NoRestriction, manager.checkRestriction(18, skipPinCodeFlow = true))

        credentials.isAdultRestrictionCodeCreated = true
        assertEquals(Restriction.PinIsRequired, manager.checkRestriction(18))

        credentials.isAdultRestrictionActivated = false
        assertEquals(Restriction.NoRestriction, manager.checkRestriction(18))
    }

    @Test
    fun anEnteredPinIsTrustedForAnHourAndNoLonger() {
        manager.updateSkipAgeRestrictedTimeOut()
        assertEquals(Restriction.NoRestriction, manager.checkRestriction(18))

        manager.resetSkipAgeRestrictedTimeOut()
        assertEquals(Restriction.PinIsRequired, manager.checkRestriction(18))

        val expired = PremierDate().minus(PremierDate.Units.MINUTE, 5).getDateString(timeZone = PremierDate.TimeZoneUnit.GMT)
        koin.get<IStorageAccessor>().put("SKIP_AGE_RESTRICTION_NEXT_TIME", expired)
        assertEquals(Restriction.PinIsRequired, manager.checkRestriction(18))
    }
}
