/*
 * A thin layer over PromocodeProvider in which each method passes its arguments and callback on
 * unchanged, so results and errors reach callers exactly as the provider delivers them. It also
 * holds one mutable flag.
 */
package gpm.tnt_premier.features.promocodes.buisnesslayer

import gpm.tnt_premier.features.promocodes.buisnesslayer.providers.PromocodeProvider
import gpm.tnt_premier.features.promocodes.domainlayer.entity.PromocodeActivationStatusModel
import gpm.tnt_premier.features.promocodes.domainlayer.entity.PromocodeEntity

class PromocodeManager(private val promocodeProvider: PromocodeProvider) {

    /**
     * A plain flag with no logic attached; nothing in this class reads or sets it, so its meaning
     * rests with its callers.
     */
    var isAuthAfterPromocodeActivated: Boolean = false


    fun activatePromocode(promocode: String, paymentMethodId: String?, paymentMethodType: String?, callback: (Unit?, Throwable?) -> Unit) {
        promocodeProvider.activatePromocode(promocode, paymentMethodId, paymentMethodType, callback)
    }

    fun checkPromocode(promocode: String, callback: (PromocodeEntity?, Throwable?) -> Unit) {
        promocodeProvider.checkPromocode(promocode, callback)
    }

    fun checkPromocodeActivation(promocode: String, callback: (PromocodeActivationStatusModel?, Throwable?) -> Unit) {
        promocodeProvider.checkPromocodeActivation(promocode, callback)
    }

}
