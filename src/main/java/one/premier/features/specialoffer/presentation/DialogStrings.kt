/*
 * Holds a dialog's texts; the description and reject label may be left out.
 */
package one.premier.features.specialoffer.presentation

data class DialogStrings(
    val title: String,
    val description: String? = null,
    val buttonApprove: String,
    val buttonReject: String? = null
)
