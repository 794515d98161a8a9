package gpm.tnt_premier.features.video.presentationlayer.handlers.labels.strategy

import android.widget.ImageView
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.objects.feed.CardLabel
import one.premier.feature.image.loader.ImageLoaderFeature

/**
 * Logo label: loads the label's picture into the view. A label without a picture leaves the view
 * as it is.
 */
class ImageLabelStrategy(
    private val view: ImageView,
    private val imageLoader: ImageLoaderFeature,
) : LabelStrategy {

    override fun bind(label: CardLabel) {
        val picture = label.picture
        if (!picture.isNullOrBlank()) {
            imageLoader.loadImage(view, picture)
            view.show(isShow = true, goneIfNotShow = true)
        }
    }

    override fun clear(setGone: Boolean) {
        view.show(isShow = false, goneIfNotShow = setGone)
    }
}
