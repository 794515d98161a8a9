/*
 * Builds the menu promo button on the IO dispatcher from the first visible product, taken in
 * order, whose service offer names a tariff that the same product lists. Products come from the
 * subscription store, or from the cached products use case when the store is empty. Errors from
 * that use case's flow are swallowed and yield null. The chosen product, its matching tariff and a
 * button caption are packed into the item.
 */
package one.premier.features.billing.businesslayer.providers

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.account.businesslayer.usecases.GetProductsUseCase
import gpm.tnt_premier.objects.account.subscriptions.products.ProductInfo
import gpm.tnt_premier.objects.subscriptions.MenuPromoButtonItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

class MenuPromoButtonProvider {

    private val subscriptionStoreLazy: Lazy<SubscriptionStore> = KoinJavaComponent.getKoin().inject()
    private val getProductsUseCaseLazy: Lazy<GetProductsUseCase> = KoinJavaComponent.getKoin().inject()

    suspend fun loadMenuPromoButton(): MenuPromoButtonItem? {
        return withContext(Dispatchers.IO) {
            return@withContext getMenuPromoButtonItem()
        }
    }

    private suspend fun getMenuPromoButtonItem(): MenuPromoButtonItem? {
        val productInfoWithServiceOffer = getProductInfoWithServiceOffer()
        val tariffs = productInfoWithServiceOffer?.tariffs ?: return null
        // Only the tariff whose id equals the offer's tariff code is used, and without one no
        // button is built.
        val tariff = if (tariffs.any { it.id == productInfoWithServiceOffer.serviceOffer?.tariffCode }) {
            tariffs.find { it.id == productInfoWithServiceOffer.serviceOffer?.tariffCode } ?: return null
        } else {
            return null
        }

        val serviceOfferDescriptionFull = productInfoWithServiceOffer.serviceOffer?.descriptionFull
        val serviceOfferDescriptionButton = productInfoWithServiceOffer.serviceOffer?.descriptionButton
        // Falls back to the part of the full description before the first comma
        val buttonText = when {
            serviceOfferDescriptionButton != null -> serviceOfferDescriptionButton
            // For example, "Premium, 30 days" gives "Premium". With no comma, the whole text is
            // kept and trimmed.
            serviceOfferDescriptionFull != null -> serviceOfferDescriptionFull.substringBefore(",", serviceOfferDescriptionFull).trim()
            else -> null
        }
        // A missing caption becomes an empty string rather than null.
        return MenuPromoButtonItem(productInfoWithServiceOffer, buttonText ?: "", tariff)
    }

    private suspend fun getProductInfoWithServiceOffer(): ProductInfo? {
        // The use case is queried only when the store has no products. Its first emission is
        // taken, and an empty flow gives null.
        val products = subscriptionStoreLazy.value.getProducts().takeIf { it.isNotEmpty() } ?: getProductsUseCaseLazy.value.execute(GetProductsUseCase.Params(fromCache = true)).catch { _ -> }
            .firstOrNull() ?: return null
        return products
            .filter { product -> !product.isHidden }
            .sortedBy { product -> product.order }
            .firstOrNull { product ->
                val serviceOfferTariffCode = product.serviceOffer?.tariffCode
                return@firstOrNull serviceOfferTariffCode?.isNotEmpty() == true && product.tariffs.any { tariff -> tariff.id == serviceOfferTariffCode }
            }
    }

}
