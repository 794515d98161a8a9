/*
 * Backs the payment dialog's lazy values and callbacks with one Function0 whose kind picks a
 * branch. Most branches read one typed entry from the dialog's arguments Bundle and give null when
 * there is no Bundle or no value under the key. The other branches send analytics, finish the host
 * activity, pick a dependency module or return the host. The final branch gathers the dialog's
 * argument lazies into PaymentArgs and wraps them as Koin parameters.
 */
package valvovia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.BundleCompat
import gpm.tnt_premier.R
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseChoosePaymentMethodBackClickEvent
import gpm.tnt_premier.objects.account.subscriptions.Tariff
import gpm.tnt_premier.objects.account.subscriptions.products.Shop
import gpm.tnt_premier.objects.subscriptions.CustomBillingParams
import one.premier.feature.payment.impl.di.paymentBillingModule
import one.premier.feature.payment.impl.di.paymentExtraCardModule
import one.premier.feature.payment.impl.presentation.PaymentArgs
import one.premier.feature.payment.impl.presentation.action.PaymentUIAction
import one.premier.handheld.presentationlayer.activities.payment.PaymentHost
import one.premier.handheld.presentationlayer.dialogs.payment.PaymentComposeDialog
import one.premier.handheld.presentationlayer.dialogs.payment.`PaymentComposeDialog$paymentsUIEventsListener$2$1`
import org.koin.core.parameter.parametersOf
import java.io.Serializable

/**
 * Supplies one value or action of the payment dialog, selected by [kind].
 */
class PaymentDialogArgsSupplier(
    private val kind: Int,
    private val dialog: PaymentComposeDialog
) : Function0<Any?> {
    override fun invoke(): Any? {
        var c: PaymentComposeDialog = this.dialog
        when (kind) {
            0 -> {
                val companion: PaymentComposeDialog.Companion = PaymentComposeDialog.Companion
                // The back click is reported before the dialog closes: first the event with the
                // tablet flag, then result code 9 to the caller, then dismiss. The hosting
                // activity is finished last.
                PurchaseChoosePaymentMethodBackClickEvent(false, c.isTablet()).send()
                c.sendResult(9)
                c.dismiss()
                c.requireActivity().finish()
                return Unit
            }
            1 -> {
                val companion: PaymentComposeDialog.Companion = PaymentComposeDialog.Companion
                // Each call builds a new listener bound to this dialog.
                return `PaymentComposeDialog$paymentsUIEventsListener$2$1`(c)
            }
            2 -> {
                val companion: PaymentComposeDialog.Companion = PaymentComposeDialog.Companion
                val arg: Bundle? = c.getArguments()
                return if (arg == null) null
                else BundleCompat.getSerializable(
                    arg,
                    "CUSTOM_BILLING_PARAMS_ARG",
                    CustomBillingParams::class.java
                )
            }
            3 -> {
                val companion: PaymentComposeDialog.Companion = PaymentComposeDialog.Companion
                // Read from resources, so the value follows the app's resource configuration
                // rather than the arguments.
                return c.getResources().getBoolean(R.bool.gms_billing_enabled)
            }
            4 -> {
                val companion: PaymentComposeDialog.Companion = PaymentComposeDialog.Companion
                val arg: Bundle? = c.getArguments()
                return if (arg == null) null
                else BundleCompat.getSerializable(
                    arg,
                    "TARIFF_ARG",
                    Tariff::class.java
                )
            }
            5 -> {
                val companion: PaymentComposeDialog.Companion = PaymentComposeDialog.Companion
                val arg: Bundle? = c.getArguments()
                // javaObjectType asks for the boxed Boolean class, which is the class of a Boolean
                // stored as Serializable.
                return if (arg == null) null
                else BundleCompat.getSerializable(
                    arg,
                    "AUTO_PAY_KEY",
                    Boolean::class.javaObjectType
                )
            }
            6 -> {
                val companion: PaymentComposeDialog.Companion = PaymentComposeDialog.Companion
                val arg: Bundle? = c.getArguments()
                return if (arg == null) null
                else BundleCompat.getSerializable(
                    arg,
                    "productId",
                    String::class.java
                )
            }
            7 -> {
                val companion: PaymentComposeDialog.Companion = PaymentComposeDialog.Companion
                val arg: Bundle? = c.getArguments()
                return if (arg == null) null
                else {
                    // Copies the stored integer list into a read-only Kotlin list; a missing key
                    // gives null.
                    val list: java.util.ArrayList<Int>? = arg.getIntegerArrayList("productCodes")
                    if (list == null) null else list.toList()
                }
            }
            8 -> {
                val companion: PaymentComposeDialog.Companion = PaymentComposeDialog.Companion
                val arg: Bundle? = c.getArguments()
                return if (arg == null) null
                else BundleCompat.getSerializable(
                    arg,
                    "tariffId",
                    String::class.java
                )
            }
            9 -> {
                val companion: PaymentComposeDialog.Companion = PaymentComposeDialog.Companion
                val arg: Bundle? = c.getArguments()
                return if (arg == null) null
                else BundleCompat.getSerializable(
                    arg,
                    "isPlayAccessPostAuth",
                    Boolean::class.javaObjectType
                )
            }
            10 -> {
                val companion: PaymentComposeDialog.Companion = PaymentComposeDialog.Companion
                val arg: Bundle? = c.getArguments()
                return if (arg == null) null
                else BundleCompat.getSerializable(
                    arg,
                    "checkTariffAvailability",
                    Boolean::class.javaObjectType
                )
            }
            // Three kinds share this branch; when the dialog is no longer attached to an activity,
            // nothing is finished.
            11,
            12,
            13 -> {
                val companion: PaymentComposeDialog.Companion = PaymentComposeDialog.Companion
                val activity: Activity? = c.getActivity()
                if (activity != null) activity.finish()
                return Unit
            }
            14 -> {
                val companion: PaymentComposeDialog.Companion = PaymentComposeDialog.Companion
                // The support click is only forwarded as an action; the view model decides what
                // follows.
                c.viewModel().dispatch(PaymentUIAction.OnSupportClicked)
                return Unit
            }
            15 -> {
                val companion: PaymentComposeDialog.Companion = PaymentComposeDialog.Companion
                val shopArg: Bundle? = c.getArguments()
                return if (shopArg == null) null
                else BundleCompat.getSerializable(
                    shopArg,
                    "SHOP_ARG",
                    Shop::class.java
                )
            }
            16 -> {
                val companion: PaymentComposeDialog.Companion = PaymentComposeDialog.Companion
                val arg: Bundle? = c.getArguments()
                // Unlike the other flags, this one never returns null: a missing Bundle or missing
                // value both give false.
                return if (arg == null) false
                else {
                    val shouldRestore: Boolean? = BundleCompat.getSerializable(
                        arg,
                        "ARG_SHOULD_RESTORE_SUBSCRIPTION",
                        Boolean::class.javaObjectType
                    )
                    if (shouldRestore == null) false else shouldRestore
                }
            }
            17 -> {
                val companion: PaymentComposeDialog.Companion = PaymentComposeDialog.Companion
                val arg: Bundle? = c.getArguments()
                return if (arg == null) null
                else BundleCompat.getSerializable(
                    arg,
                    "isAdDisabling",
                    Boolean::class.javaObjectType
                )
            }
            // Returns the host activity's own intent with the subscription reason copied into it,
            // since putExtra returns that same intent. With no activity or no intent, a new empty
            // Intent is returned instead.
            18 -> {
                val companion: PaymentComposeDialog.Companion = PaymentComposeDialog.Companion
                val activity: Activity? = c.getActivity()
                return (if (activity == null) null
                else {
                    val intent: Intent? = activity.getIntent()
                    if (intent == null) null
                    else {
                        val arg: Bundle? = c.getArguments()
                        // A missing Bundle or key leaves the reason null, and null is still put
                        // under the extra key.
                        var extra: Serializable? = if (arg == null) {
                            null
                        } else {
                            BundleCompat.getSerializable<Serializable>(
                                arg,
                                "ARG_SUBSCRIPTION_REASON",
                                Serializable::class.java
                            )
                        }
                        intent.putExtra("ARG_SUBSCRIPTION_REASON", extra)
                    }
                }) ?: Intent()
            }
            19 -> {
                val companion: PaymentComposeDialog.Companion = PaymentComposeDialog.Companion
                // A tariff argument selects the extra-card module; without one, the billing module
                // is used.
                return if (c.tariffArgLazy.value == null) paymentBillingModule
                else paymentExtraCardModule
            }
            20 -> {
                val companion: PaymentComposeDialog.Companion = PaymentComposeDialog.Companion
                val activity: Activity? = c.getActivity()
                // The activity is returned only when it implements PaymentHost; otherwise null,
                // including when detached.
                return if (activity is PaymentHost) activity else null
            }
            else -> {
                // Reached for any kind outside 0 to 20. Each lazy is read here, so its branch runs
                // if it has not been read before. shouldRestoreSubscription and gmsBillingEnabled
                // are cast as non-null Booleans, while a null isAdDisabling becomes false through
                // the == true check.
                return parametersOf(
                    PaymentArgs(
                        c.shopArgLazy.value as Shop?,
                        c.customBillingParamsArgLazy.value as CustomBillingParams?,
                        c.tariffArgLazy.value as Tariff?,
                        c.autoPayArgLazy.value as Boolean?,
                        c.productIdArgLazy.value as String?,
                        c.productCodesArgLazy.value as List<*>?,
                        c.tariffIdArgLazy.value as String?,
                        c.isPlayAccessPostAuthArgLazy.value as Boolean?,
                        c.checkTariffAvailabilityArgLazy.value as Boolean?,
                        c.shouldRestoreSubscriptionArgLazy.value as Boolean,
                        c.gmsBillingEnabledLazy.value as Boolean,
                        c.isAdDisablingArgLazy.value == true
                    )
                )
            }
        }
    }
}
