/*
 * Holds an error action's caption with an optional tag and string parameters.
 */
package gpm.tnt_premier.uikit.presentationlayer.widgets

data class ErrorAction(
    val text: String,
    val tag: String = "",
    val params: Map<String, String>? = null
)
