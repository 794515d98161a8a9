package tech.galvatix.player.internal.core.extension

import android.view.View

/**
 * Makes the view visible and fades it in from its current alpha.
 */
internal fun View.showSmooth() {
    visibility = View.VISIBLE
    animate().alpha(1f)
}

/**
 * Fades the view out; when the fade ends the view becomes invisible and [onHidden] runs.
 */
internal fun View.hideSmooth(onHidden: () -> Unit = {}) {
    animate()
        .alpha(0f)
        .withEndAction {
            visibility = View.INVISIBLE
            onHidden()
        }
}
