/*
 * Combines the gallery's child item delegates into one PostAdapter. Every delegate gets the same
 * click callback, which receives the item target and position. Only the portrait delegate also
 * gets the image loader, which its labels need.
 */
package gpm.tnt_premier.featureGallery.sections.ui.adapters

import gpm.tnt_premier.domain.entity.gallery.GalleryItemTarget
import gpm.tnt_premier.featureBase.ui.adapters.base.PostAdapter
import one.premier.imageloader.ImageLoader

internal class ChildGalleryAdapter(
    imageLoader: ImageLoader,
    onClickListener: (GalleryItemTarget, Int) -> Unit,
) : PostAdapter(
    ChildLandscapeGalleryAdapter(onClickListener),
    ChildPortraitGalleryAdapter(onClickListener, imageLoader),
    ChildSquareGalleryAdapter(onClickListener),
    ChildSquareBigGalleryAdapter(onClickListener),
    ChildSquareOverlayGalleryAdapter(onClickListener),
    ChildVideoGalleryAdapter(onClickListener),
    ChildIconGalleryAdapter(onClickListener),
    ChildPortraitWatchHistoryGalleryAdapter(onClickListener),
) {

}
