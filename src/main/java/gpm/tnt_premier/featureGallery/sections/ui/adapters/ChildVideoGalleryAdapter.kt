/*
 * Shows ItemChildLandscapeSmall gallery entries with a title and a thumbnail in the
 * item_child_gallery_video layout. ChildVideoGalleryAdapter matches the model by type and creates
 * VideoChildGalleryViewHolder with the click callback. The holder caches its title and image
 * views. Each bind sets the title, loads the image or a placeholder, and attaches a whole-row tap
 * handler that sends the item's target and current position back.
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
import gpm.tnt_premier.featureGallery.sections.models.ItemChildLandscapeSmall
import gpm.tnt_premier.objects.PostModel

class ChildVideoGalleryAdapter(
    private val onClickListener: (GalleryItemTarget, Int) -> Unit
) : AdapterDelegate {

    override fun isValidType(postModel: PostModel): Boolean {
        // Matching depends only on this type check; the model is ItemChildLandscapeSmall even
        // though the adapter and holder names say video.
        return postModel is ItemChildLandscapeSmall
    }

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): BaseViewHolder {

        return VideoChildGalleryViewHolder(onClickListener, parent)
    }

    class VideoChildGalleryViewHolder(
        private val onClickListener: (GalleryItemTarget, Int) -> Unit,
        parent: ViewGroup
    ) : BaseViewHolder(
        parent,
        R.layout.item_child_gallery_video
    ) {
        private val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        /**
         * The view is looked up once per holder and reused on every rebind.
         */
        private val ivVideo: AspectRatioCardViewWithImage = itemView.findViewById(R.id.ivVideo)

        override fun bind(model: PostModel) {
            with(itemView) {
                model as ItemChildLandscapeSmall
                tvTitle.text = model.title
                // Here the placeholder call is itself the right-hand side of the elvis operator,
                // without run, and it replaces the recycled card's old image whenever imageUrl is
                // null.
                model.imageUrl?.let { ivVideo.load(it) } ?: ivVideo.getImage().setImageResource(
                    R.drawable.placeholder_image
                )
                // The listener is set on itemView through with and is rebuilt on each bind, so it
                // carries the current model's target.
                setOnClickListener {
                    onClickListener.invoke(model.target, absoluteAdapterPosition)
                }
            }
        }
    }
}
