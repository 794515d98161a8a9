/*
 * Request body with a redirect URI, a purchase and an optional merchant login that defaults to
 * null.
 */
package spay.sdk.domain.model.request

import spay.sdk.data.dto.MerchantDataWithPurchase

internal data class SessionIdWithPurchaseRequestBody(
    val redirectUri: String,
    val merchantLogin: String? = null,
    val purchase: MerchantDataWithPurchase.Purchase,
)
