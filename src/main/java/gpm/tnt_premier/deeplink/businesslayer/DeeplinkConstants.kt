/*
 * Intent action and extra key strings for deep link intents.
 */
package gpm.tnt_premier.deeplink.businesslayer

const val ACTION_DEEPLINK = "one.premier.features.deeplink.HANDLER"
const val EXTRAS_DEEPLINK = "EXTRAS.DEEPLINK"
const val EXTRAS_INTENT = "EXTRAS.INTENT"
