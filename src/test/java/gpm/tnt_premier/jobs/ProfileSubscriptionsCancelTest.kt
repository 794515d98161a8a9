package gpm.tnt_premier.jobs

import androidx.fragment.app.Fragment
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import gpm.tnt_premier.objects.account.subscriptions.PurchaseSystem
import gpm.tnt_premier.objects.account.subscriptions.SubscriptionInfo
import gpm.tnt_premier.objects.account.subscriptions.SubscriptionStatus
import gpm.tnt_premier.objects.account.subscriptions.Tariff
import gpm.tnt_premier.objects.subscriptions.yoocassa.CancelSubscriptionResponse
import one.premier.feature.service.products.impl.data.network.entity.ServiceProductsResponseDto
import one.premier.features.billing.yoocassa.presentationlayer.fragments.SubscriptionCancelationResultDialog
import one.premier.handheld.presentationlayer.dialogs.account.CancelSubscriptionsDialogFragment
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A signed-in user cancels her subscription on the profile tab's subscriptions screen: the manage
 * button of her tariff opens the cancel dialog, whose button for the subscription has the servers
 * cancel it; the program then shows that the subscription is cancelled, and its Close closes that.
 */
class ProfileSubscriptionsCancelTest : StartedProgramTest() {

    @Test
    fun cancellingASubscriptionCancelsItOnTheServerAndShowsTheResult() {
        start.serve("/app/v2/service-tariffs", ServiceProductsResponseDto(listOf(productWithTwoTariffs)))
        start.serve("/app/v2.2/oc/subscriptions", ApiResponse<List<Purchase>>().apply { result = listOf(annasSubscription) })
        start.serve("/app/v2/oc/yandex/subscription/delete", ApiResponse<CancelSubscriptionResponse>().apply { result = CancelSubscriptionResponse("0") })
        // Her active month on her own tab.
        manageOwnSubscription("Active", "1 month")

        val cancelDialog = shownDialog(CancelSubscriptionsDialogFragment::class.java)
        awaitOnMainLooper { ProgramStart.texts(cancelDialog.requireView()).takeIf { "PREMIER PLUS" in it } }
        ProgramStart.tap(cancelDialog.requireView(), "PREMIER PLUS")

        val result = shownDialog(SubscriptionCancelationResultDialog::class.java)
        val cancelled = start.app.getString(one.premier.features.billing.yoocassa.R.string.cancel_subscription_success_title)
        awaitOnMainLooper { viewTexts(result.requireView()).takeIf { cancelled in it } }
        awaitOnMainLooper { withText(result.requireView(), cancelled)?.takeIf { it.isShown && it.width > 0 } }
        ProgramStart.wordsDrawn(result.requireDialog().window!!.decorView)
        // Its Close, touched where it is drawn, closes it.
        ProgramStart.touchDrawn(result.requireView().findViewById(one.premier.features.billing.yoocassa.R.id.buttonClose))
        awaitOnMainLooper { result.takeIf { !it.isAdded } }
        assertTrue("/app/v2.2/oc/subscriptions" in start.asked && "/app/v2/oc/yandex/subscription/delete" in start.asked)
    }

    /** The dialog of [type] that the main screen shows, once it is up. */
    private fun <F : Fragment> shownDialog(type: Class<F>): F = awaitOnMainLooper {
        start.main.supportFragmentManager.fragments.filterIsInstance(type).singleOrNull()?.takeIf { it.isResumed }
    }
}

/** Anna's purchase of the product on sale (its monthly tariff), active and cancellable in the app. */
internal val annasSubscription = Purchase(
    id = "s1",
    system = PurchaseSystem.YANDEX,
    productId = productOnSale.productCode,
    tariff = Tariff(
        serverId = "month", name = "A month", description = null, tariffId = "month", price = 299f, billingPeriod = 1,
        billingPeriodTime = "MONTH", billingPeriodTrial = 0, billingPeriodTimeTrial = "DAY", isServiceTariff = false,
    ),
    productTitle = "Premier Plus",
    subscriptionInfo = SubscriptionInfo(
        title = "Premier Plus", status = SubscriptionStatus.ACTIVE, statusName = "Active", description = "",
        cancel = true, recover = false, isDouble = false, doubleDescription = null,
    ),
)

/**
 * The profile tab's subscriptions screen comes up with the subscriptions the program holds (hers,
 * loaded at the start) and the products on sale. The user pulls it down, it loads hers from the
 * servers again, and her own tab shows [shown] too; there she taps her tariff's manage button.
 */
internal fun StartedProgramTest.manageOwnSubscription(vararg shown: String) {
    val tab = start.tapProfileMenuItem("subscriptions", "Subscriptions")
    awaitOnMainLooper { ProgramStart.texts(tab.requireView()).takeIf { "Premier Plus" in it } }
    pullDown(tab.requireView(), "Premier Plus")
    val mine = start.app.getString(one.premier.ui.subscriptions.handheld.impl.R.string.subscriptions_my_tab_title)
    awaitOnMainLooper { ProgramStart.texts(tab.requireView()).takeIf { texts -> mine in texts && shown.all { it in texts } } }
    ProgramStart.tap(tab.requireView(), mine)
    val manage = start.app.getString(one.premier.ui.subscriptions.handheld.impl.R.string.subscriptions_action_manage_subscription)
    awaitOnMainLooper { ProgramStart.texts(tab.requireView()).takeIf { manage in it } }
    ProgramStart.tap(tab.requireView(), manage)
}
