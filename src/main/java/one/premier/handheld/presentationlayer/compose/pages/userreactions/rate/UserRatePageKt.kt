/*
 * Test tag strings for the rate page's root, title, description, rating buttons and poster, used
 * to locate those nodes.
 */
package one.premier.handheld.presentationlayer.compose.pages.userreactions.rate

internal const val USER_RATE_PAGE_TAG = "USER_RATE_PAGE_TAG"
internal const val USER_RATE_TITLE_TAG = "USER_RATE_TITLE_TAG"
internal const val USER_RATE_SUBTITLE_TAG = "USER_RATE_SUBTITLE_TAG"
internal const val USER_RATE_BUTTONS_TAG = "USER_RATE_BUTTONS_TAG"
internal const val USER_RATE_POSTER_TAG = "USER_RATE_POSTER_TAG"
