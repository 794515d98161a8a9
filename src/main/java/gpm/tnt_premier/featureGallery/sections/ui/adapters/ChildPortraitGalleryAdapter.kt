/*
 * Shows an ItemChildPortrait gallery child as a titled poster with labels and a per-item card
 * width. The delegate passes the shared image loader into each holder, which wraps it in the
 * provider LabelsHandler expects. Each bind rewrites the title, image, width, labels and click
 * listener, so nothing from a recycled item's earlier bind remains.
 */
package gpm.tnt_premier.featureGallery.sections.ui.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.updateLayoutParams
import gpm.tnt_premier.common.util.DebounceOnClickListener
import gpm.tnt_premier.domain.entity.gallery.GalleryItemTarget
import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.featureBase.ui.extensions.dimen
import gpm.tnt_premier.featureBase.ui.extensions.load
import gpm.tnt_premier.featureBase.ui.view.AspectRatioCardView
import gpm.tnt_premier.featureGallery.R
import gpm.tnt_premier.featureGallery.sections.models.ItemChildPortrait
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.presentationlayer.handlers.LabelsHandler
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.ImageLoader

internal class ChildPortraitGalleryAdapter(
    private val onClickListener: (GalleryItemTarget, position: Int) -> Unit,
    private val imageLoader: ImageLoader,
) : AdapterDelegate {

    override fun isValidType(postModel: PostModel): Boolean {
        return postModel is ItemChildPortrait
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder {
        return PortraitChildGalleryViewHolder(onClickListener, imageLoader, parent)
    }

    class PortraitChildGalleryViewHolder(
        private val onClickListener: (GalleryItemTarget, position: Int) -> Unit,
        imageLoader: ImageLoader,
        parent: ViewGroup,
    ) : BaseViewHolder(parent, R.layout.item_child_gallery_portrait) {

        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private val ivPortrait: AppCompatImageView = itemView.findViewById(R.id.ivPortrait)
        private val rationContainer: AspectRatioCardView = itemView.findViewById(R.id.rationContainer)
        /**
         * The provider returns the same loader given to the delegate, so label images and posters
         * share one ImageLoader.
         */
        private val labelsHandler: LabelsHandler = LabelsHandler(itemView, object : IImageLoaderProvider {
            override fun loader() = imageLoader
        })

        override fun bind(model: PostModel) = with(itemView) {
            model as ItemChildPortrait

            tvTitle.text = model.title
            // A null URL falls back to the placeholder, so a recycled poster is always
            // overwritten.
            model.imageUrl?.let(ivPortrait::load) ?: ivPortrait.setImageResource(R.drawable.placeholder_image)

            // model.size.width is read as a dimension resource id and turned into pixels, so each
            // item can pick its own card width.
            rationContainer.updateLayoutParams {
                width = context.dimen(model.size.width)
            }
            // Asks for a new layout pass so the changed width takes effect on a view that is being
            // reused.
            rationContainer.requestLayout()

            // Old labels are cleared before the new ones are bound, so labels from a previously
            // bound item do not add up on a recycled holder.
            labelsHandler.clearLabels()
            labelsHandler.bindLabels(model.labels)

            // Wrapped in DebounceOnClickListener, unlike the plain listeners of the landscape,
            // icon and watch-history holders.
            setOnClickListener(DebounceOnClickListener {
                onClickListener(model.target, absoluteAdapterPosition)
            })
        }

    }
}
