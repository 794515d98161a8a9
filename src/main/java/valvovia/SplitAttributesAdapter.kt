package valvovia

import androidx.window.embedding.EmbeddingAdapter
import androidx.window.embedding.SplitAttributes
import androidx.window.extensions.embedding.SplitAttributesCalculatorParams
import androidx.window.reflection.JFunction2

/**
 * Translates the extension-level [SplitAttributesCalculatorParams] with [EmbeddingAdapter],
 * passes them to the app's split attributes calculator and translates the calculated
 * [SplitAttributes] back.
 */
class SplitAttributesAdapter(
    private val adapter: EmbeddingAdapter,
    private val splitAttributesCalculator: (androidx.window.embedding.SplitAttributesCalculatorParams) -> SplitAttributes
) : JFunction2 {
    /**
     * A null or differently typed p1 throws ClassCastException; the app-level calculator never
     * sees extension types, only the translated params.
     */
    override fun apply(p1: Any?): Any = adapter.translateSplitAttributes(
        splitAttributesCalculator(
            adapter.translate(p1 as SplitAttributesCalculatorParams)
        )
    )
}
