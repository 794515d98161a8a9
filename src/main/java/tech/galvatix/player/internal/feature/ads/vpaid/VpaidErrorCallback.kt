package tech.galvatix.player.internal.feature.ads.vpaid

/**
 * Callback that contains notifications of VPAID error events.
 */
interface VpaidErrorCallback {
    fun onCodecError()

    fun onMissingEvent(vpaidUrl: String, listMethods: String)

    fun onNetworkError()

    fun onStartTimeout(vpaidUrl: String)
}
