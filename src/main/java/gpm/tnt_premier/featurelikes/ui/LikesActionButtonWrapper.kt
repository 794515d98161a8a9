/*
 * Copies a likes model's loading flag, icon resource and title onto an optional action button, so
 * calls made before the button is attached do nothing.
 */
package gpm.tnt_premier.featurelikes.ui

import gpm.tnt_premier.featureBase.ui.view.ActionButtonView
import gpm.tnt_premier.featurelikes.models.LikesModel

internal class LikesActionButtonWrapper {
    var actionButton: ActionButtonView? = null

    fun update(model: LikesModel) {
        actionButton?.apply {
            isLoading = model.isLoading
            iconRes = model.iconRes
            title = model.title
        }
    }
}
