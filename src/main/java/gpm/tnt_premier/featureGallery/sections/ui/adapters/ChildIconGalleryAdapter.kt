/*
 * Shows an ItemChildIcon gallery child as a single image card that reports clicks. The delegate
 * matches only that model type and builds holders that share its click callback. Each holder finds
 * its image view once, then on every bind sets the picture and replaces the click listener.
 */
package gpm.tnt_premier.featureGallery.sections.ui.adapters

import android.view.ViewGroup
import gpm.tnt_premier.domain.entity.gallery.GalleryItemTarget
import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.featureBase.ui.extensions.load
import gpm.tnt_premier.featureBase.ui.view.AspectRatioCardViewWithImage
import gpm.tnt_premier.featureGallery.R
import gpm.tnt_premier.featureGallery.sections.models.ItemChildIcon
import gpm.tnt_premier.objects.PostModel

internal class ChildIconGalleryAdapter(
    private val onClickListener: (GalleryItemTarget, Int) -> Unit,
) : AdapterDelegate {

    override fun isValidType(postModel: PostModel): Boolean {
        return postModel is ItemChildIcon
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder {
        return IconChildGalleryViewHolder(onClickListener, parent)
    }

    class IconChildGalleryViewHolder(
        private val onClickListener: (GalleryItemTarget, Int) -> Unit,
        parent: ViewGroup,
    ) : BaseViewHolder(parent, R.layout.item_child_gallery_icon) {

        private val ivIcon: AspectRatioCardViewWithImage = itemView.findViewById(R.id.ivIcon)

        override fun bind(model: PostModel) = with(itemView) {
            // Smart cast: bind depends on isValidType having matched this model first, otherwise
            // the cast throws ClassCastException.
            model as ItemChildIcon

            // A null URL sets the placeholder on the inner image, so a recycled holder never keeps
            // the previous item's picture.
            model.imageUrl?.let(ivIcon::load) ?: ivIcon.getImage().setImageResource(R.drawable.placeholder_image)

            setOnClickListener {
                // The position is read when the click happens, so it follows later moves;
                // RecyclerView reports -1 (NO_POSITION) once the holder is detached.
                onClickListener(model.target, absoluteAdapterPosition)
            }
        }

    }
}
