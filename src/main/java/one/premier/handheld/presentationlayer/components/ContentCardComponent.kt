package one.premier.handheld.presentationlayer.components

const val BOOKMARK_ICON_TAG = "bookmark_icon_tag"
const val BOOKMARK_TITLE_TAG = "bookmark_title_tag"
/**
 * This tag is an Int, unlike the two String tags above.
 */
const val SUBSCRIBE_RELEASE_ICON_TAG = 987654321
