/*
 * Serializable avatar whose equals and hashCode use the same three fields (id, selected flag and
 * image), so they agree in sets and maps; create builds one from an id and URL.
 */
package gpm.tnt_premier.objects.account

import com.google.gson.annotations.SerializedName

import gpm.tnt_premier.objects.Image

import java.io.Serializable
import java.util.Objects

class Avatar : Serializable {
    @SerializedName("selected")
    var selected: Boolean = false

    @SerializedName("image")
    var image: Image? = null

    @SerializedName("id")
    var id: Int = -1

    /**
     * Falls back to an empty string when no image is set.
     */
    val url: String get() = image?.url ?: ""

    companion object {
        /**
         * Built through create, so its id is 0 rather than the field default of -1.
         */
        val EMPTY: Avatar = create(0, "")

        fun create(id: Int, url: String): Avatar {
            val image = Image()
            image.url = url
            val avatar = Avatar()
            avatar.id = id
            avatar.image = image
            return avatar
        }
    }

    override fun equals(other: Any?): Boolean {
        val avatar = other as? Avatar ?: return false
        return avatar.id == id && avatar.selected == selected && avatar.image == image
    }

    override fun hashCode(): Int = Objects.hash(id, selected, image)
}
