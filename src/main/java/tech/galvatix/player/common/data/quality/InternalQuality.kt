package tech.galvatix.player.common.data.quality

import tech.galvatix.player.pub.model.Quality

class InternalQuality(
    override val type: Int = Int.MAX_VALUE,
    override var bitrate: Int = -1,
    /** Additional info. NOT required and can be null. */
    var title: String? = null,
    var trackIndices: List<Int>? = null,
) : Quality {

    companion object {
        /**
         * Type 0 with no track indices. This is one shared instance, so changing its var fields
         * shows in every list that holds it.
         */
        val auto = InternalQuality(0)
    }

}
