/*
 * Title, description and two button labels for a dialog, each empty by default.
 */
package one.premier.features.specialoffer.presentation.items

data class DialogParams(
    val title: String = "",
    val description: String = "",
    val acceptButton: String = "",
    val cancelButton: String = ""
)
