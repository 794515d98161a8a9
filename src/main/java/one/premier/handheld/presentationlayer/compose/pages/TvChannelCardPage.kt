package one.premier.handheld.presentationlayer.compose.pages

/**
 * Screen tag. Any code that finds this screen by tag must use this exact string.
 */
const val TV_CHANNEL_SCREEN_TAG = "tvChannelCardPage"
