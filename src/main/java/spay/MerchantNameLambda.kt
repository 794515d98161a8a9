/*
 * Returns the merchant-name text, which is the spay_empty_string resource when the provider hides
 * the name. Otherwise it is the response's name, with "" used when the merchant info or the name
 * is null.
 */
package spay

import ru.evtatia.sdk.kassa.payments.R
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

internal class MerchantNameLambda(private val viewModel: MerchantInfoProvider) {
    suspend fun invoke(response: ListOfCardsResponseBody) =
        if (viewModel.hideMerchantName()) {
            StringResText(R.string.spay_empty_string, emptyList())
        } else {
            val merchantName = response.merchantInfo?.merchantName ?: ""
            TextFactory.fromString(merchantName, "text", merchantName)
        }
}
