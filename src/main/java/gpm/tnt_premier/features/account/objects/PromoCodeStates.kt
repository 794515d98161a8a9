/*
 * Promo code states; only Loaded carries data, the code string, while the rest are singletons.
 */
package gpm.tnt_premier.features.account.objects

sealed class PromoCodeStates {

    object None : PromoCodeStates()

    class Loaded(val code: String) : PromoCodeStates()

    object Pending : PromoCodeStates()

    object Completed : PromoCodeStates()

}
