/*
 * Shows ItemChildSquare gallery entries as a square image with a title. ChildSquareGalleryAdapter
 * matches the model by type and creates SquareChildGalleryViewHolder around the click callback it
 * was given. The holder looks up its title and image views once, at construction. Each bind then
 * refills the text, the image or placeholder, and the tap handler, so a recycled holder shows
 * nothing from its previous item.
 */
package gpm.tnt_premier.featureGallery.sections.ui.adapters

import android.view.ViewGroup
import android.widget.TextView
import gpm.tnt_premier.domain.entity.gallery.GalleryItemTarget
import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.featureBase.ui.extensions.load
import gpm.tnt_premier.featureBase.ui.view.AspectRatioCardViewWithImage
import gpm.tnt_premier.featureGallery.R
import gpm.tnt_premier.featureGallery.sections.models.ItemChildSquare
import gpm.tnt_premier.objects.PostModel

class ChildSquareGalleryAdapter(
    private val onClickListener: (GalleryItemTarget, Int) -> Unit
) : AdapterDelegate {

    override fun isValidType(postModel: PostModel): Boolean {
        // This type test is what makes the cast in bind hold; a PostModel of another type reaching
        // bind would throw ClassCastException.
        return postModel is ItemChildSquare
    }

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): BaseViewHolder {

        return SquareChildGalleryViewHolder(onClickListener, parent)
    }

    /**
     * This holder has the same simple name as the one in ChildSquareBigGalleryAdapter, but each is
     * nested in its own adapter class, so the two names do not clash.
     */
    class SquareChildGalleryViewHolder(
        private val onClickListener: (GalleryItemTarget, Int) -> Unit,
        parent: ViewGroup
    ) : BaseViewHolder(
        parent,
        R.layout.item_child_gallery_square
    ) {
        private val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        private val ivSquare: AspectRatioCardViewWithImage = itemView.findViewById(R.id.ivSquare)

        override fun bind(model: PostModel) {
            with(itemView) {
                model as ItemChildSquare
                tvTitle.text = model.title
                // When imageUrl is null, the placeholder overwrites whatever image the recycled
                // card showed last.
                model.imageUrl?.let { ivSquare.load(it) } ?: run {
                    ivSquare.getImage().setImageResource(
                        R.drawable.placeholder_image
                    )
                }
                // The listener is replaced on every bind, so it always captures the current
                // model's target rather than that of an earlier item.
                setOnClickListener {
                    // absoluteAdapterPosition is read when the tap happens, not at bind time, so
                    // it reflects the row's current place in the list.
                    onClickListener.invoke(model.target, absoluteAdapterPosition)
                }
            }
        }
    }
}
