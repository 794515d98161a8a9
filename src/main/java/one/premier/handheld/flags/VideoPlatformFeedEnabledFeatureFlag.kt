package one.premier.handheld.flags

import one.premier.features.toggler.features.RemoteFeatureFlag

/**
 * If this flag is enabled, then Video Platform Feed library is ready to be used.
 */
class VideoPlatformFeedEnabledFeatureFlag :
    RemoteFeatureFlag(
        EXP_NAME,
        EXP_KEY,
    ) {

    private companion object {
        const val EXP_NAME = "2af761f3-f5a4-4773"

        const val EXP_KEY = "yappy_new_page_app"
    }

    /**
     * Only an exact true enables the feed. A null or any other value leaves it off.
     */
    fun isEnabled(): Boolean {
        return value() == true
    }
}
