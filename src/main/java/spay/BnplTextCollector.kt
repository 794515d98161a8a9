/*
 * Shows the resolved BNPL text in the bound layout. Non-blank text reveals the spinner group and
 * hides the logo animation, and blank text does the reverse.
 */
package spay

import android.content.Context
import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class BnplTextCollector(
    val holder: ProfileCallbackAdapter,
    val context: Context,
) : FlowCollector<BnplText> {
    /**
     * Throws the not-initialized binding error when the holder's binding is null, so it must only
     * be called after the binding is set.
     */
    override suspend fun emit(value: BnplText): Unit =
        with((holder.binding ?: throw BindingErrors.notInitialized) as SpaySllBinding) {
            spaySllGroupSpinner.visibility = if (BnplTextResolver.resolve(value, context).isNotBlank()) View.VISIBLE else View.GONE
            spaySllLottieSpayLogo.visibility = if (BnplTextResolver.resolve(value, context).isNotBlank()) View.GONE else View.VISIBLE
            tvBnplText.setLineSpacing(0.0f, 1.25f)
            tvBnplText.text = BnplTextResolver.resolve(value, context)
        }
}
