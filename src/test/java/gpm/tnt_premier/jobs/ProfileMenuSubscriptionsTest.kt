package gpm.tnt_premier.jobs

import android.widget.TextView
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.CombinedFilmEntity
import gpm.tnt_premier.objects.FilmEntityResponse
import gpm.tnt_premier.objects.account.subscriptions.ProductCode
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.objects.pages.PagesResponse
import one.premier.feature.service.products.impl.data.network.entity.ServiceProductDto
import one.premier.feature.service.products.impl.data.network.entity.ServiceProductsResponseDto
import one.premier.feature.service.products.impl.data.network.entity.TariffDto
import org.junit.Test

/**
 * The profile menu's subscriptions: the subscriptions screen in the profile tab shows the products on sale,
 * and below them the showcases of the product's page, whose films open their cards.
 */
class ProfileMenuSubscriptionsTest : StartedProgramTest() {

    @Test
    fun theProfileMenusSubscriptionsShowTheProductsOnSale() {
        start.serve("/app/v2/service-tariffs", ServiceProductsResponseDto(listOf(productWithTwoTariffs)))
        // The product's page: its feed holds one card group.
        start.serve("/app/v2.2/page/info", ApiResponse<PagesResponse>().apply {
            result = PagesResponse(PageObject(4, "/subscriptions", false, false, PageObject.AdditionalParameters(5, listOf("5:subscriptions"), null), null))
        })
        start.serveShowcase(5, "With the subscription", 7, 1, "A film")
        start.serve("/catalog/v1/show/1/metainfo", ApiResponse<FilmEntityResponse>().apply {
            result = FilmEntityResponse(CombinedFilmEntity(id = "1", name = "A film", description = "A film to watch", isFake = false))
        })
        val tab = start.tapProfileMenuItem("subscriptions", "My subscriptions")
        // Both tariffs of the product, a month and a year, each on its card.
        awaitOnMainLooper { ProgramStart.texts(tab.requireView()).takeIf { "Premier Plus" in it && "1 month" in it && "1 year" in it } }
        // The showcases lie below the cards: the user swipes the list up to them.
        pullDown(tab.requireView(), "1 year", -400f)
        awaitOnMainLooper { ProgramStart.texts(tab.requireView()).takeIf { "A film" in it } }
        ProgramStart.wordsDrawn(start.main.window.decorView)
        // A showcase's film opens its card.
        ProgramStart.tap(tab.requireView(), "A film")
        val card = start.screen(ContentDetailsFragment::class.java)
        awaitOnMainLooper { card.requireView().findViewById<TextView>(R.id.tvTitle).takeIf { it.text.toString() == "A film" } }
        ProgramStart.wordsDrawn(start.main.window.decorView)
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

/** The product on sale with a second tariff under its code: a month and a year, as the servers offer them. */
internal val productWithTwoTariffs = productOnSale.copy(
    tariffs = productOnSale.tariffs + productOnSale.tariffs.single().copy(
        descriptionFull = "A year of the subscription",
        paymentValue = 2990,
        sort = 2,
        tariffCode = "year",
        commentBillingPeriod = "1 year",
        mainPrice = TariffDto.MainPriceDto(billingPeriod = 1, billingPeriodTime = "YEAR", price = 2990),
        offerButtonText = TariffDto.OfferButtonTextDto(complex = emptyList(), mainPrice = "2990"),
    ),
)
