/*
 * A frame layout that inflates a progress bar and an error icon, and switches their visibility
 * from a three-value state.
 */
package gpm.tnt_premier.featureFilmDetail.main.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureFilmDetail.R
import gpm.tnt_premier.featureFilmDetail.main.models.infoLoadingState

class LoadingOldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * NONE hides the whole view. LOADING shows the progress bar and hides the error icon. ERROR
     * does the reverse, and both of these make the view visible.
     */
    var state: infoLoadingState = infoLoadingState.NONE
        set(value) {
            field = value
            when (state) {
                infoLoadingState.NONE -> show(false, false)
                infoLoadingState.LOADING -> {
                    findViewById<ProgressBar>(R.id.progressBar).show(true)
                    findViewById<ImageView>(R.id.ivError).show(false, false)
                    show(true)
                }
                infoLoadingState.ERROR -> {
                    findViewById<ProgressBar>(R.id.progressBar).show(false, false)
                    findViewById<ImageView>(R.id.ivError).show(true, false)
                    show(true)
                }
            }
        }

    init {
        inflate(context, R.layout.view_loading_old, this)
        // Reassigning the default runs the setter, so the initial NONE state is applied. This must
        // follow inflate because the setter looks up child views.
        state = this.state
    }
}
