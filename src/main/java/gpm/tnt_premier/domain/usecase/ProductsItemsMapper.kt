package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.objects.account.subscriptions.products.AvailableProductsResponse
import gpm.tnt_premier.objects.account.subscriptions.products.ProductInfo

import io.reactivex.functions.Function

/**
 * Unwraps the available products answer into its list of products.
 */
class ProductsItemsMapper : Function<AvailableProductsResponse, List<ProductInfo>> {
    override fun apply(response: AvailableProductsResponse): List<ProductInfo> = response.result.items
}
