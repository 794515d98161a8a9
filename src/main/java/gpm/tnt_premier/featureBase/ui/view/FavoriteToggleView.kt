/*
 * A frame holding a favourite icon and a progress bar, inflated through view binding. Each
 * property setter stores its value and pushes it to the views at once: the favourite flag and both
 * drawable ids go through updateImage, and the loading flag switches between the progress bar and
 * the icon.
 */
package gpm.tnt_premier.featureBase.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.DrawableRes

import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.databinding.ViewFavoriteToggleBinding
import gpm.tnt_premier.featureBase.ui.extensions.show

class FavoriteToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The drawable defaults are plain initialisers, so the setter (and updateImage) does not run
     * before binder exists.
     */
    @DrawableRes
    var isFavoriteDrawable: Int = R.drawable.ic_favorite_filled_accent
        set(value) {
            field = value
            updateImage()
        }

    @DrawableRes
    var isNotFavoriteDrawable: Int = R.drawable.ic_favorite_empty_accent
        set(value) {
            field = value
            updateImage()
        }

    var isFavorite: Boolean = false
        set(value) {
            field = value
            updateImage()
        }

    var isLoading: Boolean = false
        set(value) {
            field = value
            binder.progressBar.show(value)
            binder.ivFavorite.show(!value)
        }

    private lateinit var binder: ViewFavoriteToggleBinding

    init {
        binder = ViewFavoriteToggleBinding.inflate(
            LayoutInflater.from(context),
            this
        )

        // These self-assignments re-run the setters now that binder is inflated, which applies the
        // default state to the views.
        isLoading = isLoading
        isFavorite = isFavorite
    }

    private fun updateImage() {
        binder.ivFavorite.setImageResource(
            if (isFavorite) isFavoriteDrawable else isNotFavoriteDrawable
        )
    }

}
