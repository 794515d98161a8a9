/*
 * Holds the text for an empty state and for a delete-all confirmation dialog: title, message and
 * button labels.
 */
package gpm.tnt_premier.featureHistory.details.models

data class DisplayText(
    val empty: String,
    val deleteAll: DeleteAll
) {
    data class DeleteAll(
        val title: String,
        val message: String,
        val confirm: String,
        val cancel: String
    )
}
