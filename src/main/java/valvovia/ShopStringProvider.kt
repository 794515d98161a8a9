/*
 * Reads account strings from the converter's context on demand. Tag 0 builds a TariffShop with the
 * shop id resource as both of its first two fields. Any other tag returns the
 * return_trial_payment_text string, so callers cast the result by tag.
 */
package valvovia

import gpm.tnt_premier.feature.account.R
import gpm.tnt_premier.features.account.businesslayer.managers.mappers.ProductListConverter
import gpm.tnt_premier.objects.account.subscriptions.products.TariffShop

class ShopStringProvider(private val converter: ProductListConverter, private val tag: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (this.tag) {
            0 -> {
                val string: String = this.converter.context.getString(R.string.yoocassa_shop_id)
                return TariffShop(string, string, "YANDEX", true)
            }
            else -> return this.converter.context.getString(R.string.return_trial_payment_text)
        }
    }
}
