package gpm.tnt_premier.objects.newBack

/**
 * Outcome of a promo code activation: the server's answer, or an error already handled by the
 * caller.
 */
sealed class PromoCodeResult {

    object Error : PromoCodeResult()

    class Success(val body: PromoResponse) : PromoCodeResult()
}
