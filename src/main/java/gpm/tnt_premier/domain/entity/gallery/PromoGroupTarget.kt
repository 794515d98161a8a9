/*
 * Path constants for telling promo group targets apart. CARDGROUP begins with FEEDS, so any prefix
 * match must check CARDGROUP first.
 */
package gpm.tnt_premier.domain.entity.gallery

object PromoGroupTarget {
    const val TAGS = "/tags/video/"
    const val FEEDS = "/feeds/"
    const val CARDGROUP = "/feeds/cardgroup/"
    const val CHANNEL = "/channel/"
    const val CHANNEL_SECOND = "https://premier.one/tv"
    const val CHANNEL_THIRD = "https://premier.one/me/subscribe"
    const val META_INFO = "/metainfo/tv/"
}
