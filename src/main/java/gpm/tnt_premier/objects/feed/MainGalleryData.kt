package gpm.tnt_premier.objects.feed

import com.google.gson.annotations.SerializedName

/**
 * Секции главной страницы
 */
data class MainGalleryData(
    @SerializedName("sections") val sections: List<GallerySectionInfo>,
    /**
     * The name of the feed tab the sections come from.
     */
    val title: String = ""
)
