/*
 * Binds ItemChildSquareBig gallery entries to a square image card that shows no text.
 * ChildSquareBigGalleryAdapter recognises the model by its type and builds
 * SquareChildGalleryViewHolder, passing it the click callback. The holder finds its image view
 * once. On each bind it shows the item's image or a placeholder, and it sends taps back through
 * the callback with the item's target and position.
 */
package gpm.tnt_premier.featureGallery.sections.ui.adapters

import android.view.ViewGroup
import gpm.tnt_premier.common.util.DebounceOnClickListener
import gpm.tnt_premier.domain.entity.gallery.GalleryItemTarget
import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.featureBase.ui.extensions.load
import gpm.tnt_premier.featureBase.ui.view.AspectRatioCardViewWithImage
import gpm.tnt_premier.featureGallery.R
import gpm.tnt_premier.featureGallery.sections.models.ItemChildSquareBig
import gpm.tnt_premier.objects.PostModel

class ChildSquareBigGalleryAdapter(
    private val onClickListener: (GalleryItemTarget, Int) -> Unit
) : AdapterDelegate {

    override fun isValidType(postModel: PostModel): Boolean {
        // Only ItemChildSquareBig passes this test, and bind relies on it for its unchecked cast;
        // any other PostModel reaching bind would throw ClassCastException.
        return postModel is ItemChildSquareBig
    }

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): BaseViewHolder {

        return SquareChildGalleryViewHolder(onClickListener, parent)
    }

    class SquareChildGalleryViewHolder(
        private val onClickListener: (GalleryItemTarget, Int) -> Unit,
        parent: ViewGroup
    ) : BaseViewHolder(
        parent,
        R.layout.item_child_gallery_square_big
    ) {
        /**
         * The view is looked up once per holder, so rebinding a recycled holder only changes its
         * contents.
         */
        private val ivSquare: AspectRatioCardViewWithImage = itemView.findViewById(R.id.ivSquare)

        override fun bind(model: PostModel) {
            with(itemView) {
                model as ItemChildSquareBig
                // A null imageUrl sets the placeholder explicitly; otherwise a recycled holder
                // would keep showing the previous item's picture.
                model.imageUrl?.let { ivSquare.load(it) } ?: run {
                    ivSquare.getImage().setImageResource(
                        R.drawable.placeholder_image
                    )
                }
                // Because this runs inside with(itemView), the listener covers the whole row; here
                // it is wrapped in DebounceOnClickListener instead of being a plain lambda.
                setOnClickListener(
                    DebounceOnClickListener {
                        onClickListener.invoke(model.target, absoluteAdapterPosition)
                    }
                )
            }
        }
    }
}
