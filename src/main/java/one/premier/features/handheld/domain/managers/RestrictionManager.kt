/*
 * Checks that gate downloading and playback, plus a connection-change callback.
 */
package one.premier.features.handheld.domain.managers

interface RestrictionManager {
    fun checkDownload()

    fun checkPlay()

    fun checkPlayOnMobile()

    fun onConnectionChanged()
}
