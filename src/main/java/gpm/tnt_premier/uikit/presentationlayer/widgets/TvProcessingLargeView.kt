/*
 * Extends the processing view for TV so that, once an error message is shown, the first action
 * button takes focus.
 */
package gpm.tnt_premier.uikit.presentationlayer.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.get

@StabilityInferred(parameters = 1)
class TvProcessingLargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProcessingLargeView(context, attrs) {

    override fun message(error: Throwable?, isCritical: Boolean) {
        super.message(error, isCritical)

        // The check is needed because indexing an empty layout throws, and with no actions focus
        // stays as it was. Being focusable in touch mode lets requestFocus succeed in touch mode
        // too.
        if (lytActions.childCount != 0) {
            lytActions[0].run {
                isFocusableInTouchMode = true
                requestFocus()
            }
        }
    }

}
