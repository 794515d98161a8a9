package gpm.tnt_premier.features.feed.businesslayer.flags

import one.premier.features.toggler.features.LocalFeatureFlag

/**
 * Whether the main page's promo banner is reloaded past the server cache after a profile change.
 * The remote experiment that switches it is not in the tree, so the flag reads the local flags
 * source under its own name; with nothing set there it stays off.
 */
class NoCachePromoBannerFeatureFlag : LocalFeatureFlag("NoCachePromoBanner") {
    val isNoCache: Boolean
        get() = value() == true
}
