package valvovia

/**
 * Where the big square promo row is shown: on the main screen its banners are reported as shown,
 * on a content details page its promos are only remembered as seen.
 */
data class PromoImpressionContext(
    val isMainScreen: Boolean,
    val isContentDetails: Boolean,
)
