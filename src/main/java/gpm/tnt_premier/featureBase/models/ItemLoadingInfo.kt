/*
 * Holds mutable display flags for a list row that shows either a progress indicator or a message,
 * plus an untyped extras slot. setFromState rewrites these flags in place from a LoadingMoreState
 * instead of returning a copy.
 */
package gpm.tnt_premier.featureBase.models

import gpm.tnt_premier.featureBase.models.states.LoadingMoreState
import gpm.tnt_premier.objects.PostModel

data class ItemLoadingInfo(
    var isShown: Boolean = false,
    var isProgressShown: Boolean = false,
    var message: String? = null,
    var isMessageShown: Boolean = false,
    var extras: Any? = null) : PostModel {

    fun setFromState(state: LoadingMoreState) = when (state) {
        LoadingMoreState.None -> {
            // None only hides the row; the progress flag, message flag and text keep their earlier
            // values.
            isShown = false
        }
        LoadingMoreState.Loading -> {
            isShown = true
            isProgressShown = true
            // The message text is kept, only hidden.
            isMessageShown = false
        }
        is LoadingMoreState.Error -> {
            isShown = true
            isProgressShown = false
            message = state.message
            isMessageShown = true
        }
        is LoadingMoreState.Message -> {
            isShown = true
            isProgressShown = false
            message = state.message
            isMessageShown = true
        }
    }

    override fun toString(): String {
        return "ItemLoadingInfo(isShown=$isShown, isProgressShown=$isProgressShown, message=$message, isMessageShown=$isMessageShown, extras=$extras)"
    }
}
