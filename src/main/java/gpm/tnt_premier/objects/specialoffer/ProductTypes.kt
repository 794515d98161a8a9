package gpm.tnt_premier.objects.specialoffer

/**
 * Вид подписки: пробная, промо, купленная или неизвестная
 */
enum class ProductType {
    TRIAL,
    PROMO,
    PURCHASED,
    UNKNOWN;

    /**
     * The type as analytics report it (derived: the name in lower case).
     */
    val title: String get() = name.lowercase()
}
