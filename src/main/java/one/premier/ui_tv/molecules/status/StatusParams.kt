/*
 * Holds the text and state that a Status needs as one value.
 */
package one.premier.ui_tv.molecules.status

data class StatusParams(
    val text: String,
    val state: StatusProperties.State,
)
