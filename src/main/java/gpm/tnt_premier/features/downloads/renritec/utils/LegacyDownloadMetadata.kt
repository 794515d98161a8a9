package gpm.tnt_premier.features.downloads.renritec.utils

import com.google.gson.annotations.SerializedName

/**
 * Metadata in the old stored format: the current JSON kept as a string in content, beside the
 * brand and mediaProductId.
 */
internal data class LegacyDownloadMetadata(
    @SerializedName("content") val content: String? = null,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("mediaProductId") val mediaProductId: String? = null,
)
