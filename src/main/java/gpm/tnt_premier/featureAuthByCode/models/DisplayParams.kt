/*
 * Groups four strings and one flag that the presenter passes to setDisplayText.
 */
package gpm.tnt_premier.featureAuthByCode.models

data class DisplayParams(
    val title: String,
    val description: String,
    val hint: String,
    val button: String,
    val isInputNumbers: Boolean
)
