package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.objects.account.subscriptions.ProductCode
import one.premier.feature.service.products.impl.data.network.entity.ServiceProductDto
import one.premier.feature.service.products.impl.data.network.entity.ServiceProductsResponseDto
import one.premier.feature.service.products.impl.data.network.entity.TariffDto
import org.junit.Test

/** The profile menu's subscriptions: the subscriptions screen in the profile tab shows the products on sale. */
class ProfileMenuSubscriptionsTest : StartedProgramTest() {

    @Test
    fun theProfileMenusSubscriptionsShowTheProductsOnSale() {
        start.serve("/app/v2/service-tariffs", ServiceProductsResponseDto(listOf(productOnSale)))
        val tab = start.tapProfileMenuItem("subscriptions", "My subscriptions")
        awaitOnMainLooper { ProgramStart.texts(tab.requireView()).takeIf { "Premier Plus" in it } }
    }
}

/** A product on sale under the default code, with its one tariff, as the products server describes it. */
internal val productOnSale = ServiceProductDto(
    productCode = ProductCode.PREMIER_RENRITEC_GAZPROM_BONUS_LITE.payCode,
    dependentProductCodes = emptyList(),
    name = "Premier Plus",
    serviceProductName = "Premier Plus",
    sort = 1,
    isActive = true,
    linksUserAgreement = "",
    isAdvantagesActive = false,
    tariffs = listOf(
        TariffDto(
            isPreRecurrent = false,
            descriptionFull = "A month of the subscription",
            paymentValue = 299,
            sort = 1,
            tariffCode = "month",
            commentBillingPeriod = "1 month",
            mainPrice = TariffDto.MainPriceDto(billingPeriod = 1, billingPeriodTime = "MONTH", price = 299),
            offerButtonText = TariffDto.OfferButtonTextDto(complex = emptyList(), mainPrice = "299"),
            descriptionButton = "Subscribe",
            trial = TariffDto.TrialDto(returnTrialPayment = false, billingPeriod = 0, billingPeriodTime = "DAY"),
        ),
    ),
)
