/*
 * Renders ItemChildSquareOverlay entries as a rounded image with a title and a subtitle.
 * ChildSquareOverlayGalleryAdapter accepts only that model type and builds
 * SquareOverlayChildGalleryViewHolder with the click callback. The holder finds its two text views
 * and its RoundishImageView once. Each bind fills both texts, loads the image or falls back to a
 * placeholder, and attaches a tap handler that reports the item's target and position.
 */
package gpm.tnt_premier.featureGallery.sections.ui.adapters

import android.view.ViewGroup
import android.widget.TextView
import gpm.tnt_premier.domain.entity.gallery.GalleryItemTarget
import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.featureBase.ui.extensions.load
import gpm.tnt_premier.featureGallery.R
import gpm.tnt_premier.featureGallery.sections.models.ItemChildSquareOverlay
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.uikit.presentationlayer.widgets.RoundishImageView

class ChildSquareOverlayGalleryAdapter(
    private val onClickListener: (GalleryItemTarget, Int) -> Unit
) : AdapterDelegate {

    override fun isValidType(postModel: PostModel): Boolean {
        // Only ItemChildSquareOverlay passes this test, which guarantees the cast in bind
        // succeeds.
        return postModel is ItemChildSquareOverlay
    }

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): BaseViewHolder {

        return SquareOverlayChildGalleryViewHolder(onClickListener, parent)
    }

    class SquareOverlayChildGalleryViewHolder(
        private val onClickListener: (GalleryItemTarget, Int) -> Unit,
        parent: ViewGroup
    ) : BaseViewHolder(
        parent,
        R.layout.item_child_gallery_square_overlay
    ) {
        private val tvSubtitle = itemView.findViewById<TextView>(R.id.tvSubtitle)
        private val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        /**
         * Unlike the card-based holders, ivSquare is a RoundishImageView, so images are set on it
         * directly rather than through getImage().
         */
        private val ivSquare: RoundishImageView = itemView.findViewById(R.id.ivSquare)

        override fun bind(model: PostModel) {
            with(itemView) {
                model as ItemChildSquareOverlay
                // Both texts are assigned on every bind, so a recycled row never keeps the
                // previous item's title or subtitle.
                tvSubtitle.text = model.subtitle
                tvTitle.text = model.title
                model.imageUrl?.let {
                    ivSquare.load(
                        url = it
                    )
                } ?: run {
                    // The placeholder goes straight onto ivSquare whenever imageUrl is null.
                    ivSquare.setImageResource(
                        R.drawable.placeholder_image
                    )
                }
                setOnClickListener {
                    // The position comes from absoluteAdapterPosition at tap time; if the row has
                    // been removed by then, RecyclerView reports NO_POSITION (-1).
                    onClickListener.invoke(model.target, absoluteAdapterPosition)
                }
            }
        }
    }
}
