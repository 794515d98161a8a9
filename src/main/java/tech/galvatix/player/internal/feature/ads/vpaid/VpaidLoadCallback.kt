/*
 * Lets a page loader report load start (optional) and finish.
 */
package tech.galvatix.player.internal.feature.ads.vpaid

internal interface VpaidLoadCallback {
    fun onLoadingFinished()
    fun onLoadingStart() {}
}
