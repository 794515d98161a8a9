/*
 * Holds optional creative width, height and bitrate, each null by default.
 */
package tv.valvoro.ads.entries

data class CreativeQuality(val width: Int? = null, val height: Int? = null, val bitrate: Int? = null) {

}
