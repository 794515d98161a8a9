/*
 * Holds the five texts one review dialog state shows, compared by value.
 */
package one.premier.feature.in_app_review.ui.impl.ui

internal data class DialogParams(
    val title: String,
    val description: String,
    val placeholder: String,
    val buttonActionText: String,
    val buttonCloseText: String
)
