/*
 * Holds the three resolved texts, which are passed to the view together.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.models

data class DisplayText(
    val emptyText: String,
    val emptyFind: String,
    val findMore: String
)
