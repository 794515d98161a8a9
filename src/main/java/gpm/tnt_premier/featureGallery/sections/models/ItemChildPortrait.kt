/*
 * Portrait gallery child with a title, target and size choice; freemium data and card labels are
 * optional and default to null when not passed.
 */
package gpm.tnt_premier.featureGallery.sections.models

import androidx.annotation.DimenRes
import gpm.tnt_premier.domain.entity.gallery.GalleryItemTarget
import gpm.tnt_premier.featureGallery.R
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.feed.CardLabel
import gpm.tnt_premier.objects.feed.FreemiumViewData

data class ItemChildPortrait(
    val id: String,
    val imageUrl: String?,
    val title: String,
    val target: GalleryItemTarget,
    val size: PortraitSize,
    val freemium: FreemiumViewData? = null,
    val labels: List<CardLabel>? = null
) : PostModel {

    /**
     * width is a dimension resource id, not a pixel value, so it must be resolved through
     * Resources before use.
     */
    enum class PortraitSize(@DimenRes val width: Int) {
        COMMON(R.dimen.gallery_portrait_width),
        LITTLE(R.dimen.gallery_portrait_little_width)
    }
}
