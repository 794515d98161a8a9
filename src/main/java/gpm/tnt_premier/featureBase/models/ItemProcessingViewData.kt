/*
 * Describes how a list item shows its processing state (hidden, in progress or an info message),
 * with optional extra data, minimum height and dependent id.
 */
package gpm.tnt_premier.featureBase.models

import gpm.tnt_premier.objects.PostModel

data class ItemProcessingViewData(
    val state: ItemProcessingState,
    val extra: Any? = null,
    val minHeight: Int? = null,
    val dependentId: String = ""
) : PostModel {

    sealed class ItemProcessingState(
        val isShowProgress: Boolean = false,
        val message: String = "",
        val isClickable: Boolean = false,
        val isShow: Boolean = true
    ) {

        /**
         * The only state with isShow false; the others keep the default true.
         */
        object StateNone : ItemProcessingState(isShow = false)
        object StateProgress : ItemProcessingState(isShowProgress = true)
        class StateInfo(
            message: String = "",
            isClickable: Boolean = false
        ) : ItemProcessingState(message = message, isClickable = isClickable)
    }
}
