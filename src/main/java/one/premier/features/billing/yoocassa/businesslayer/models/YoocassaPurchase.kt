/*
 * Holds the result of one purchase: the product, the token from tokenization, and optional payment
 * details. paymentId and operationType are var, and the generated equals and hashCode include
 * them, so changing either field changes how the object compares.
 */
package one.premier.features.billing.yoocassa.businesslayer.models

import gpm.tnt_premier.objects.subscriptions.yoocassa.PaymentType
import gpm.tnt_premier.objects.subscriptions.yoocassa.YoocassaPurchaseRequest
import one.premier.features.billing.businesslayer.models.AbstractPurchase

public data class YoocassaPurchase(
    override val productId: String,
    public val paymentToken: String?,
    public var paymentId: String? = null,
    public var operationType: String? = null,
    public val paymentMethodId: String? = null,
    public val paymentType: PaymentType? = null,
    public val confirmation: YoocassaPurchaseRequest.PaymentConfirmation? = null,
) : AbstractPurchase(productId)
