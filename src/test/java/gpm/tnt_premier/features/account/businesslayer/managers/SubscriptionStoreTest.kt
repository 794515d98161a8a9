package gpm.tnt_premier.features.account.businesslayer.managers

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.features.account.businesslayer.objects.FrozenSubscription
import gpm.tnt_premier.objects.account.subscriptions.ProductCode
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import gpm.tnt_premier.objects.account.subscriptions.SubscriptionInfo
import gpm.tnt_premier.objects.account.subscriptions.SubscriptionStatus
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubscriptionStoreTest {

    private var purchases: List<Purchase> = emptyList()

    // The store reads the user's purchases from the credential holder only.
    private val credentials = Proxy.newProxyInstance(
        CredentialHolder::class.java.classLoader, arrayOf(CredentialHolder::class.java),
    ) { _, method, _ -> if (method.name == "getSubscriptions") purchases else null } as CredentialHolder

    @Before
    fun setUp() {
        startKoin { modules(module { single { credentials } }) }
    }

    @After
    fun tearDown() = stopKoin()

    private fun purchase(code: String, status: SubscriptionStatus = SubscriptionStatus.ACTIVE, double: Boolean = false) = Purchase(
        id = code, productCodeOld = code, productId = "p-$code", productTitle = code,
        subscriptionInfo = SubscriptionInfo("t", status, "s", "d", cancel = false, recover = false, isDouble = double, doubleDescription = null),
    )

    @Test
    fun premierFamilyIsRecognisedByPayCodeOrNumericCode() = runBlocking {
        val store = SubscriptionStore()
        purchases = listOf(purchase("SPORT"), purchase("custom"))
        assertFalse(store.hasAnyPremierSubscription())

        purchases = listOf(purchase("1"), purchase("PREMIER_START"), purchase("SPORT"), purchase("custom"))
        assertEquals(listOf("1", "PREMIER_START"), store.getPremierSubscriptions().map { it.id })
        assertTrue(store.hasAnyPremierSubscription())
        assertTrue(store.hasSubscriptionByProductCode(3))
        assertFalse(store.hasSubscriptionByProductCode(7))
    }

    @Test
    fun aFrozenSubscriptionIsReportedOnlyWhilePremierStartIsActive() = runBlocking {
        val store = SubscriptionStore()
        purchases = listOf(purchase("START", SubscriptionStatus.FREEZE))
        assertNull(store.getFrozenSubscription())

        purchases = listOf(purchase("SPORT", SubscriptionStatus.FREEZE), purchase("START", SubscriptionStatus.FREEZE), purchase("PREMIER_START"))
        assertEquals(FrozenSubscription.START, store.getFrozenSubscription())
    }

    @Test
    fun theMainSubscriptionIsTheFirstPurchaseOfTheProductWhenItIsNotADouble() = runBlocking {
        val store = SubscriptionStore()
        purchases = listOf(purchase("PREMIER"), purchase("SPORT", double = true), purchase("SPORT"))
        assertEquals("PREMIER", store.getMainSubscription(ProductCode.PREMIER)?.id)
        assertNull(store.getMainSubscription(ProductCode.SPORT))
        assertNull(store.getMainSubscription(ProductCode.MATCH))
    }
}
