/*
 * Mutable quality option carrying a type, bitrate, title, track indices and a support flag.
 */
package tech.galvatix.player.internal.feature.quality.data

import tech.galvatix.player.pub.model.Quality

internal class InternalQuality(
    override val type: Int = Int.MAX_VALUE,
    override var bitrate: Int = -1,
    var title: String? = null,
    var trackIndices: List<Int>? = null,
    var isSupported: Boolean? = null,
) : Quality {

    companion object {

        /**
         * Type 0 with bitrate -1, as one shared mutable instance.
         */
        val auto = InternalQuality(0, -1)
    }
}
