/*
 * Contract that turns an error into a list of actions, or into a message text for a named source.
 */
package gpm.tnt_premier.uikit.presentationlayer.widgets

import androidx.compose.runtime.Stable

@Stable
interface IErrorHandler {

    companion object {
        const val PARAM_PRODUCT_ID = "product_id"
    }

    fun mapError(error: Throwable?): List<ErrorAction>
    fun handleWithMessage(error: Throwable?, source: String): String
}
