package gpm.tnt_premier.objects.account.subscriptions

import gpm.tnt_premier.objects.account.subscriptions.products.LongOfferAttributes
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TariffTest {

    private fun tariff(description: String?, button: String? = null) = Tariff(
        serverId = "t1", name = "Premier", description = description, tariffId = "t1", price = 299f,
        billingPeriod = 1, billingPeriodTime = "month", billingPeriodTrial = 0, billingPeriodTimeTrial = "day",
        isServiceTariff = false, longOfferAttributes = button?.let { LongOfferAttributes(descriptionButton = it) },
    )

    @Test
    fun offerTextComesFromTheDescriptionOnlyWhenThereIsNoButtonText() {
        assertTrue(tariff("Try it, then pay").isTextRequiredFromDescription)
        assertTrue(tariff("Try it", button = " ").isTextRequiredFromDescription)
        assertFalse(tariff("Try it", button = "Subscribe").isTextRequiredFromDescription)
        assertFalse(tariff(null).isTextRequiredFromDescription)
        assertFalse(tariff("  ").isTextRequiredFromDescription)
    }
}
