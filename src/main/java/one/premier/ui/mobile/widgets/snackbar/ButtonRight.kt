/*
 * Holds the label and click callback for a snackbar's right-hand text button.
 */
package one.premier.ui.mobile.widgets.snackbar

public data class ButtonRight(val buttonText: String, val onButtonClick: () -> Unit)
