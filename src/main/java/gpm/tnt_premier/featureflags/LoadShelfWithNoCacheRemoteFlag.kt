/*
 * Wraps a remote experiment flag and reports whether shelves should load without caching.
 */
package gpm.tnt_premier.featureflags

import one.premier.features.toggler.features.RemoteFeatureFlag

class LoadShelfWithNoCacheRemoteFlag : RemoteFeatureFlag(
    EXP_NAME,
    EXP_KEY,
) {

    companion object {
        const val EXP_KEY = "recsys_cache"
        const val EXP_NAME = "65ca1257-eaab-498b"
        const val EXP_VALUE_LOAD_WITH_NO_CACHE = "false"
    }

    fun isLoadingWithNoCache() : Boolean {
        // True only when the remote value's text is exactly "false"; a null value gives false.
        return value()?.toString() == EXP_VALUE_LOAD_WITH_NO_CACHE
    }
}
