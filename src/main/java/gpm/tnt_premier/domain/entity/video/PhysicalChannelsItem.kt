/*
 * Gson-parsed physical channel entry whose preview length and count arrive as strings; any key
 * missing from the JSON leaves its field null.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName as b

data class PhysicalChannelsItem(
    @b("btvCR")
    val btvCR: BtvCR?,

    @b("definition")
    val definition: String?,

    @b("previewLength")
    val previewLength: String?,

    @b("ID")
    val id: String?,

    @b("previewCount")
    val previewCount: String?,

    @b("dimension")
    val dimension: String?
)
