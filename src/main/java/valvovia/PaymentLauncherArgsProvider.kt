/*
 * Supplies one value for the payment launcher activity, chosen by caseIndex. Most cases read a
 * single extra from the activity's current intent, and boolean extras default to false. One case
 * builds a navigator over the activity's fragment manager. Another packs fields the activity
 * already holds into Koin injection parameters. The last builds a new intent that carries the
 * subscription reason. Each invoke reads the intent again, so the result follows whatever intent
 * the activity holds at that moment.
 */
package valvovia

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat
import gpm.tnt_premier.handheld.businesslayer.objects.SsoFlowName
import gpm.tnt_premier.objects.account.subscriptions.Tariff
import gpm.tnt_premier.objects.account.subscriptions.products.Shop
import gpm.tnt_premier.objects.subscriptions.CustomBillingParams
import java.io.Serializable
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherActivity
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherArguments
import one.premier.handheld.presentationlayer.dialogs.payment.SubscriptionReason
import one.premier.handheld.presentationlayer.navigation.AppNavigatorImpl
import org.koin.core.parameter.parametersOf

internal class PaymentLauncherArgsProvider(
    private val activity: PaymentLauncherActivity,
    private val caseIndex: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        val c = activity
        return when (caseIndex) {
            0 -> {
                val intent = c.intent
                PaymentLauncherActivity.Companion
                // IntentCompat returns null when the extra is missing or is not a Shop; the same
                // holds for the other typed reads below.
                IntentCompat.getSerializableExtra(intent, "SHOP", Shop::class.java)
            }
            1 -> {
                PaymentLauncherActivity.Companion
                // Creates a new navigator on every call, bound to this activity and its fragment
                // manager.
                AppNavigatorImpl(activity, activity.supportFragmentManager)
            }
            2 -> {
                PaymentLauncherActivity.Companion
                IntentCompat.getSerializableExtra(c.intent, "CUSTOM_BILLING_PARAMS", CustomBillingParams::class.java)
            }
            3 -> {
                PaymentLauncherActivity.Companion
                IntentCompat.getSerializableExtra(c.intent, "TARIFF", Tariff::class.java)
            }
            4 -> {
                PaymentLauncherActivity.Companion
                c.intent.getBooleanExtra("AUTO_PAY_KEY", false)
            }
            5 -> {
                PaymentLauncherActivity.Companion
                // Any Serializable is accepted as the transaction identifier, so the caller must
                // narrow the type itself.
                IntentCompat.getSerializableExtra(c.intent, "EXTRAS.TRANSACTION_IDENTIFIER", Serializable::class.java)
            }
            6 -> {
                PaymentLauncherActivity.Companion
                c.intent.getStringExtra("productId")
            }
            7 -> {
                PaymentLauncherActivity.Companion
                // Copies the list into a read-only list; a missing extra gives null, not an empty
                // list.
                c.intent.getIntegerArrayListExtra("productCodes")?.toList()
            }
            8 -> {
                PaymentLauncherActivity.Companion
                c.intent.getStringExtra("tariffId")
            }
            9 -> {
                PaymentLauncherActivity.Companion
                // Reads the same AUTO_PAY_KEY extra as case 4.
                c.intent.getBooleanExtra("AUTO_PAY_KEY", false)
            }
            10 -> {
                PaymentLauncherActivity.Companion
                // Unlike the other object extras, this read goes through the Intent directly
                // rather than IntentCompat.
                c.intent.getParcelableExtra<SubscriptionReason>("ARG_SUBSCRIPTION_REASON")
            }
            11 -> {
                PaymentLauncherActivity.Companion
                c.intent.getBooleanExtra("isPlayAccessPostAuth", false)
            }
            12 -> {
                PaymentLauncherActivity.Companion
                c.intent.getBooleanExtra("ARG_SHOULD_RESTORE_SUBSCRIPTION", false)
            }
            13 -> {
                PaymentLauncherActivity.Companion
                c.intent.getBooleanExtra("checkTariffAvailability", false)
            }
            14 -> {
                PaymentLauncherActivity.Companion
                val intent = c.intent
                // A missing extra gives null. valueOf throws IllegalArgumentException when the
                // stored text matches no SsoFlowName constant.
                intent?.getStringExtra("SSO_FLOW_NAME")?.let { SsoFlowName.valueOf(it) }
            }
            15 -> {
                PaymentLauncherActivity.Companion
                // This case has no elvis fallback, so it yields null when the intent is null,
                // whereas cases 16 and 17 yield false.
                c.intent?.getBooleanExtra("isAdDisabling", false)
            }
            16 -> {
                PaymentLauncherActivity.Companion
                c.intent?.getBooleanExtra("isOpenedByDeeplink", false) ?: false
            }
            17 -> {
                PaymentLauncherActivity.Companion
                c.intent?.getBooleanExtra("forcePassMediaAuthCheck", false) ?: false
            }
            18 -> {
                PaymentLauncherActivity.Companion
                // Builds the arguments from the activity's own properties, not from the intent,
                // and wraps them as parameters for Koin injection.
                parametersOf(
                    PaymentLauncherArguments(
                        productId = c.productId,
                        tariffId = c.tariffId,
                        productCodes = c.productCodes,
                        isDisablingAds = c.isDisablingAds,
                        isPlayAccessPostAuth = c.isPlayAccessPostAuth,
                        isOpenedByDeeplink = c.isOpenedByDeeplink,
                        forcePassMediaAuthCheck = c.forcePassMediaAuthCheck
                    )
                )
            }
            else -> {
                val companion = PaymentLauncherActivity.Companion
                // The cast lets a null reason be stored as a null Parcelable extra in a fresh
                // intent that holds nothing else.
                Intent().putExtra("ARG_SUBSCRIPTION_REASON", c.subscriptionReason as Parcelable?)
            }
        }
    }
}
