/*
 * Channel gallery section that exposes its channels with duplicate ids removed and reports more
 * items only when a TV tab exists.
 */
package gpm.tnt_premier.objects.channels

import com.google.gson.annotations.SerializedName

import gpm.tnt_premier.extensions.orZero
import gpm.tnt_premier.objects.feed.GallerySection

data class ChannelsBlock(
    @SerializedName("channels")
    val channels: List<Channel>? = null,
    @SerializedName("limit")
    val limit: Int? = null,
    @SerializedName("isTvTabExist")
    val isTvTabExist: Boolean? = null
) : GallerySection {

    override val list: List<Channel>? get() = channels?.distinctBy { it.id }

    override fun hasNext(): Boolean {
        // Counts the raw channels, duplicates included, so 12 channels with limit 10 give true; a
        // null or false isTvTabExist gives false.
        return if (true == this.isTvTabExist)
            (channels ?: emptyList()).size > limit.orZero()
        else
            false
    }
}
