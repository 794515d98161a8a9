/*
 * Watch-history variant of the portrait child that adds a description and progress while reusing
 * ItemChildPortrait.PortraitSize for its width.
 */
package gpm.tnt_premier.featureGallery.sections.models

import gpm.tnt_premier.domain.entity.gallery.GalleryItemTarget
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.feed.FreemiumViewData

/**
 * progress has no default and no range check here; only freemium falls back to null.
 */
data class ItemChildPortraitWatchHistory(
    val id: String,
    val imageUrl: String?,
    val title: String,
    val description: String,
    val target: GalleryItemTarget,
    val size: ItemChildPortrait.PortraitSize,
    val freemium: FreemiumViewData? = null,
    val progress: Int,
) : PostModel
