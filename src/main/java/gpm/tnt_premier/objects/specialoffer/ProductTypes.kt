package gpm.tnt_premier.objects.specialoffer

/**
 * Вид подписки: пробная, промо, купленная или неизвестная
 */
enum class ProductType {
    TRIAL,
    PROMO,
    PURCHASED,
    UNKNOWN,
}
