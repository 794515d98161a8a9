/*
 * Declares the loading and error display calls that ProcessingLargeView implements; pending and
 * message both default their flags to false.
 */
package gpm.tnt_premier.uikit.presentationlayer.widgets

interface ProcessingView {
    fun hide()
    fun pending(isVisible: Boolean? = false)
    fun message(error: Throwable?, isCritical: Boolean = false)
    fun updateErrorVisibility(isVisible: Boolean)
    fun setErrorHandlerWithCallback(handler: IErrorHandler, callback: (ErrorAction) -> Unit)
}
