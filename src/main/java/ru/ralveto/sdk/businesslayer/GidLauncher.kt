package ru.ralveto.sdk.businesslayer

/**
 * One way of opening a login or logout page: auth tab, Chrome custom tab, external browser or
 * in-app WebView. Callers try them in turn until one reports success.
 */
interface GidLauncher {

    /**
     * Starts the page. [gidFlags] are Intent flags added to the started intent (none by default).
     *
     * @return true if the intent was dispatched, false if this way is unavailable or failed.
     */
    fun launch(gidFlags: Int = 0): Boolean
}
