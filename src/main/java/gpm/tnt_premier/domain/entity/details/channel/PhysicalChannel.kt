/*
 * Holds one physical channel entry that Gson fills from JSON, each field bound to its key by the
 * annotation.
 */
package gpm.tnt_premier.domain.entity.details.channel

import com.google.gson.annotations.SerializedName as b
import gpm.tnt_premier.domain.entity.video.BtvCR

/**
 * All fields are nullable and default to null, so missing keys stay null.
 */
data class PhysicalChannel (

    @b("btvCR")
    var btvCR: BtvCR? = null,

    @b("definition")
    var definition: String? = null,

    @b("dimension")
    var dimension: String? = null,

    @b("ID")
    var ID: String? = null,

    @b("previewCount")
    var previewCount: String? = null,

    @b("previewLength")
    var previewLength: String? = null
)
