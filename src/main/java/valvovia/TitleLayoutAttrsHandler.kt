/*
 * Callback over a TypedArray that applies styled attributes to a TitleLayout, choosing by the kind
 * fixed at construction: 0 applies collapsing attributes, and any other kind sets the title view's
 * line spacing.
 */
package valvovia

import android.content.res.TypedArray
import gpm.tnt_premier.uikit.R
import one.premier.uikit.presentationlayer.widgets.titlelayout.TitleLayout

internal class TitleLayoutAttrsHandler(
    private val layout: TitleLayout,
    private val kind: Int
) : Function1<TypedArray, Unit> {
    override fun invoke(typedArray: TypedArray) {
        when (kind) {
            0 -> TitleLayout.applyCollapsingAttrs(layout, typedArray)
            else -> {
                // If an attribute is absent, the defaults of 0 extra and a multiplier of 1 give
                // normal line spacing.
                val extraSpacing = typedArray.getFloat(R.styleable.CollapsingToolbarLayoutExtension_lineSpacingExtra, 0.0f)
                val multiplier = typedArray.getFloat(R.styleable.CollapsingToolbarLayoutExtension_lineSpacingMultiplier, 1.0f)
                layout.titleView.setLineSpacing(extraSpacing, multiplier)
            }
        }
    }

}
