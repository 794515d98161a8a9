/*
 * Collects the cache key strings as constants, so callers share exact key values.
 */
package gpm.premier.component.datalayer.accessors

object Index {
    const val CURRENT_PROFILE_CONFIG = "current_profile_config"
    const val SUBSCRIPTIONS_LIST = "SUBSCRIPTIONS_LIST"
    const val PRODUCT_LIST_NEGATIVE_CACHE = "PRODUCT_LIST_NEGATIVE_CACHE"
    /**
     * Starts with the value of PRODUCT_LIST_NEGATIVE_CACHE, so a prefix removal with that value
     * also removes this key.
     */
    const val PRODUCT_LIST_NEGATIVE_CACHE_KEY = "PRODUCT_LIST_NEGATIVE_CACHE_KEY"
    const val CONFIG_NOTIFICATIONS = "CONFIG_NOTIFICATIONS"
    const val PROFILE_CACHE = "profileCache"
}
