package gpm.tnt_premier.features.account.businesslayer.managers

import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import gpm.tnt_premier.objects.account.subscriptions.Tariff
import gpm.tnt_premier.objects.account.subscriptions.products.ProductInfo
import gpm.tnt_premier.objects.account.subscriptions.products.ProductTariff
import gpm.tnt_premier.objects.account.subscriptions.tariff.ProductTariffV2
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test

/**
 * Which tariff a payment is made for: the grace-period renewal, the tariff asked for by id (new
 * API first, old one beside it), or the product's default tariff.
 */
class PaymentTariffResolverTest {

    private fun tariff(id: String) = Tariff(
        serverId = id, name = "Premier", description = null, tariffId = id, price = 299f,
        billingPeriod = 1, billingPeriodTime = "month", billingPeriodTrial = 0, billingPeriodTimeTrial = "day",
        isServiceTariff = false, longOfferAttributes = null,
    )

    private fun productTariff(tariff: Tariff?) = ProductTariff(
        id = tariff?.id, price = 299, productId = "p", umaProductId = 1, trialPeriodDays = null,
        ocTariffAttributes = tariff, shops = emptyList(),
    )

    private val calls = mutableListOf<String>()

    /** A store whose answers are given per method name; an answer that is a Throwable is thrown. */
    private fun store(vararg answers: Pair<String, Any?>): ISubscriptionStore {
        val map = answers.toMap()
        return Proxy.newProxyInstance(ISubscriptionStore::class.java.classLoader, arrayOf(ISubscriptionStore::class.java)) { _, method, _ ->
            calls += method.name
            if (method.name !in map) fail("unexpected store call ${method.name}")
            when (val answer = map[method.name]) {
                is Throwable -> throw answer
                else -> answer
            }
        } as ISubscriptionStore
    }

    @Test
    fun aGracePeriodRenewalOfTheSameTariffUsesThePurchaseWithoutALookup() = runBlocking {
        val owned = tariff("t1")
        val purchase = Purchase(productTitle = "Premier", isGracePeriod = true, tariff = owned)
        assertSame(owned, store().resolvePaymentTariff("p", "t1", purchase)?.legacyTariff)
        assertEquals(emptyList<String>(), calls)

        // Another tariff during grace, or the same one outside grace, is looked up.
        val other = store("getTariff" to null, "getTariffById" to productTariff(tariff("t2")))
        assertEquals("t2", other.resolvePaymentTariff("p", "t2", purchase)?.tariffId)
        assertEquals("t1", store("getTariff" to null, "getTariffById" to productTariff(tariff("t1")))
            .resolvePaymentTariff("p", "t1", purchase.copy(isGracePeriod = false))?.tariffId)
    }

    @Test
    fun aTariffIdPrefersTheNewApiAndFallsBackOnlyOnNotFound() = runBlocking {
        val legacy = tariff("t1")
        val v2 = ProductTariffV2(productCode = "PREMIER", name = "Premier", description = "", tariff = null)
        // A new-API answer without a tariff does not count.
        assertEquals(ResolvedPaymentTariff(legacyTariff = legacy), store("getTariff" to v2, "getTariffById" to productTariff(legacy)).resolvePaymentTariff(null, "t1", null))
        assertEquals(ResolvedPaymentTariff(legacyTariff = legacy), store("getTariff" to ApiException(404, "not found"), "getTariffById" to productTariff(legacy)).resolvePaymentTariff(null, "t1", null))

        val serverError = ApiException(500, "down")
        try {
            store("getTariff" to serverError, "getTariffById" to productTariff(legacy)).resolvePaymentTariff(null, "t1", null)
            fail("a server error must not fall back")
        } catch (e: ApiException) {
            assertSame(serverError, e)
        }
        try {
            store("getTariff" to ApiException(404, "not found"), "getTariffById" to null).resolvePaymentTariff(null, "t1", null)
            fail("an unknown tariff must fail")
        } catch (e: IllegalStateException) {
            assertEquals("Payment tariff is not found by tariffId=t1", e.message)
        }
    }

    @Test
    fun withoutATariffIdTheProductsDefaultTariffIsPaid() = runBlocking {
        val default = tariff("default")
        val resolved = store("getProduct" to null, "getPaymentDefaultTariff" to productTariff(default)).resolvePaymentTariff("p", "", null)
        assertEquals(ResolvedPaymentTariff(legacyTariff = default), resolved)
        assertEquals(listOf("getProduct", "getPaymentDefaultTariff"), calls)
        assertNull(store("getProduct" to null, "getPaymentDefaultTariff" to null).resolvePaymentTariff("p", null, null)?.legacyTariff)
    }
}
