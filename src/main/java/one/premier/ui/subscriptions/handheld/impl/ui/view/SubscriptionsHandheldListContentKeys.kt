/*
 * Holds the constant item keys, a spacer content type and skeleton item counts for the handheld
 * subscriptions list, all fixed at compile time.
 */
package one.premier.ui.subscriptions.handheld.impl.ui.view

internal object SubscriptionsHandheldListContentKeys {

    const val SPACER_ITEM_CONTENT_TYPE: String = "SPACER"

    const val SUBSCRIPTION_TABS_ITEM_KEY = 0

    const val DESCRIPTION_ITEM_KEY = 1

    const val TARIFFS_ITEM_KEY = 2

    const val BENEFITS_ITEM_KEY = 4

    const val SUBSCRIPTION_TABS_SKELETON_ITEM_COUNT = 5

    const val BENEFITS_SKELETON_ITEM_COUNT = 4

    const val TARIFFS_SKELETON_ITEM_COUNT = 3
}
