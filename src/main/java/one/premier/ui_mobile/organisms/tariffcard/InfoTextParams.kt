/*
 * Carries the one-line first text and the two-line second text that InfoBlock shows.
 */
package one.premier.ui_mobile.organisms.tariffcard

public data class InfoTextParams(
    val first: String,
    val second: String,
)
