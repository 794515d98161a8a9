/*
 * Sealed set of display states for ActionButtonView. Each state's apply writes visibility, icon
 * and the loading flag straight onto the given view. ActionButtonView.state calls apply whenever
 * it is assigned.
 */
package gpm.tnt_premier.featureBase.ui.view

import androidx.annotation.DrawableRes
import gpm.tnt_premier.featureBase.ui.extensions.show

sealed class ActionButtonState {

    abstract fun apply(view: ActionButtonView)

    object Default : ActionButtonState() {
        override fun apply(view: ActionButtonView) {
            view.show(true)
            view.iconRes = 0
            view.isLoading = false
        }
    }

    /**
     * Only turns loading on; the current iconRes stays as it was.
     */
    object Progress : ActionButtonState() {
        override fun apply(view: ActionButtonView) {
            view.show(true)
            view.isLoading = true
        }
    }

    /**
     * Changes visibility only, so the icon and loading flag carry over to the next state that
     * shows the view.
     */
    object Hide : ActionButtonState() {
        override fun apply(view: ActionButtonView) {
            view.show(false)
        }
    }

    class Active(@DrawableRes val drawable: Int) : ActionButtonState() {
        override fun apply(view: ActionButtonView) {
            view.show(true)
            view.iconRes = drawable
            view.isLoading = false
        }
    }
}
