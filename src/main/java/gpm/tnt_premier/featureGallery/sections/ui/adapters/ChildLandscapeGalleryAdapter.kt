/*
 * Shows an ItemChildLandscape gallery child as a wide image card that reports clicks with its
 * target and position. Each holder's card width is capped against the screen once, when the holder
 * is created. Binding then only swaps the image and the click listener, so the cap carries across
 * recycling.
 */
package gpm.tnt_premier.featureGallery.sections.ui.adapters

import android.view.ViewGroup
import one.premier.uikit.DisplayMetricsUtils
import gpm.tnt_premier.domain.entity.gallery.GalleryItemTarget
import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.featureBase.ui.extensions.dimen
import gpm.tnt_premier.featureBase.ui.extensions.load
import gpm.tnt_premier.featureBase.ui.view.AspectRatioCardViewWithImage
import gpm.tnt_premier.featureGallery.R
import gpm.tnt_premier.featureGallery.sections.models.ItemChildLandscape
import gpm.tnt_premier.objects.PostModel

internal class ChildLandscapeGalleryAdapter(
    private val onClickListener: (GalleryItemTarget, position: Int) -> Unit,
) : AdapterDelegate {

    override fun isValidType(postModel: PostModel): Boolean {
        return postModel is ItemChildLandscape
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder {
        return LandscapeChildGalleryViewHolder(onClickListener, parent)
    }

    class LandscapeChildGalleryViewHolder(
        private val onClickListener: (GalleryItemTarget, position: Int) -> Unit,
        parent: ViewGroup,
    ) : BaseViewHolder(parent, R.layout.item_child_gallery_landscape) {

        private val ivLandscape = itemView.findViewById<AspectRatioCardViewWithImage>(R.id.ivLandscape)

        /**
         * Caps the card so it fits the screen minus a margin. Example: screen 1080 px, margin 48
         * px, card 1100 px gives 1100 > 1032, so the width becomes 1032. A 900 px card is left as
         * laid out. This runs once per holder, not per bind.
         */
        init {
            val parentWidth = DisplayMetricsUtils.getWidth(itemView.context)
            val parentMargin = itemView.context.dimen(R.dimen.gallery_landscape_width_min_margin)
            val landscapeWidth = itemView.context.dimen(R.dimen.gallery_landscape_width)
            if (landscapeWidth > parentWidth - parentMargin) {
                ivLandscape.layoutParams.width = parentWidth - parentMargin
            }
        }

        /**
         * Clicks go straight to the callback without the debounce wrapper the portrait holder
         * uses.
         */
        override fun bind(model: PostModel) = with(itemView) {
            model as ItemChildLandscape

            // With no URL the placeholder goes on the card's inner image, replacing any picture
            // left from an earlier bind.
            model.imageUrl?.let(ivLandscape::load) ?: ivLandscape.getImage()
                .setImageResource(R.drawable.placeholder_image)

            setOnClickListener {
                // The adapter position is looked up at click time, not at bind time.
                onClickListener(model.target, absoluteAdapterPosition)
            }
        }

    }
}
