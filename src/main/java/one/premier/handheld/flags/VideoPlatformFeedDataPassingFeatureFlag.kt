/*
 * Wraps a remote feature flag; isDataPassingAllowed returns true only when value() is exactly
 * true, so anything else means disallowed.
 */
package one.premier.handheld.flags

import one.premier.features.toggler.features.RemoteFeatureFlag

class VideoPlatformFeedDataPassingFeatureFlag :
    RemoteFeatureFlag(
        EXP_NAME,
        EXP_KEY,
    ) {

    private companion object {
        const val EXP_NAME = "8dc92345-8719-413a"

        const val EXP_KEY = "data_to_yappy"
    }

    fun isDataPassingAllowed(): Boolean {
        return value() == true
    }
}
