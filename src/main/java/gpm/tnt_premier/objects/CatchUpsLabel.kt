/*
 * Label text and background colour attached to a CatchUpsItem.
 */
package gpm.tnt_premier.objects

data class CatchUpsLabel(
    val text: String,
    val backgroundColor: String
)
