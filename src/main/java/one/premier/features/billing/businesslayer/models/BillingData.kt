/*
 * Wraps a mutable list of payment methods that Gson maps from the paymentMethods JSON key; the
 * class is Java Serializable.
 */
package one.premier.features.billing.businesslayer.models

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.subscriptions.BillingInfo
import java.io.Serializable

class BillingData(
    @SerializedName(value = "paymentMethods")
    val paymentMethods: MutableList<BillingInfo>
) : Serializable
