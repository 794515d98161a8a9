/*
 * Models a catalog filter with its options and picks an image URL for each form factor.
 */
package one.premier.features.catalog.businesslayer.query

import com.google.gson.annotations.SerializedName
import one.premier.feature.device.info.entity.FormFactor
import java.io.Serializable

data class Filter(
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("options")
    val options: List<Option>,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    val imageUrlsByFormFactor: Map<FormFactor, String> = emptyMap(),
) : Serializable {

    /**
     * Tries the exact form factor, then its fallback, then imageUrl, skipping empty strings. For
     * example, TABLET with only a MOBILE entry gets the MOBILE URL, and the result is null if
     * every candidate is missing or empty.
     */
    fun imageUrlFor(formFactor: FormFactor): String? =
        imageUrlsByFormFactor[formFactor]?.takeIf { it.isNotEmpty() }
            ?: imageUrlsByFormFactor[formFactor.fallbackFormFactor()]?.takeIf { it.isNotEmpty() }
            ?: imageUrl?.takeIf { it.isNotEmpty() }

    val isPlots: Boolean get() = name == "plots"

    companion object
}

/**
 * MOBILE and TABLET swap; any other form factor falls back to UNDEFINED.
 */
private fun FormFactor.fallbackFormFactor(): FormFactor = when (this) {
    FormFactor.MOBILE -> FormFactor.TABLET
    FormFactor.TABLET -> FormFactor.MOBILE
    else -> FormFactor.UNDEFINED
}
