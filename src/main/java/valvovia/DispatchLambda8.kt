/*
 * Implements one function object whose behaviour is picked by the constructor kind. Each branch
 * casts its argument to the type that kind expects and converts it: it restores text motion,
 * builds full-width grid spans, formats a byte as hex, adds preview items, or converts between
 * Offset and AnimationVector2D. Several kinds just return Unit. An argument of the wrong type
 * throws ClassCastException.
 */
package valvovia

import android.view.View
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.style.TextMotion
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.uikit.R
import one.premier.ui_mobile.molecules.segmentedcontrol.addPreviewItems
import one.premier.ui_mobile.molecules.segmentedcontrol.segmented.SegmentProperties
import one.premier.uikit.isVisibleMoreThan

internal class DispatchLambda8(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Any kind outside 0 to 28 falls to the else branch, which returns whether the argument is
        // null.
        return when (kind) {
            0 -> run {
                // restores a TextMotion from its saved [linearity, subpixel] list
                val values = value as List<Any?>
                val linerarity = values[0]
                    .let {
                        // The first list entry becomes null when it is null, or when it is false
                        // and the condition on the saver holds. Otherwise it is restored and cast
                        // to Linearity.
                        if (it == false && androidx.compose.ui.text.e !is NonNullValueClassSaver<*, *>) {
                            null
                        } else if (it == null) {
                            null
                        } else {
                            androidx.compose.ui.text.e.restore(it) as TextMotion.Linearity
                        }
                    }

                // The second list entry is the subpixel flag. It may be null here, but the
                // non-null assertions below require both parts.
                val subpixel = values[1] as Boolean?

                TextMotion(
                    linearity = linerarity!!,
                    subpixelTextPositioning = subpixel!!
                )
            }
            1 -> TextMotion.Linearity(value as Int)
            // The integer becomes the initial scroll position.
            2 -> ScrollState(value as Int)
            3 -> Unit
            4 -> (value as Film).id
            5 -> Unit
            6 -> Unit
            7 -> Unit
            8 -> Unit
            // maxLineSpan makes the item take a whole line of the grid. Kinds 9 to 16 all behave
            // the same way.
            9 -> GridItemSpan((value as LazyGridItemSpanScope).maxLineSpan)
            10 -> GridItemSpan((value as LazyGridItemSpanScope).maxLineSpan)
            11 -> GridItemSpan((value as LazyGridItemSpanScope).maxLineSpan)
            12 -> GridItemSpan((value as LazyGridItemSpanScope).maxLineSpan)
            13 -> GridItemSpan((value as LazyGridItemSpanScope).maxLineSpan)
            14 -> GridItemSpan((value as LazyGridItemSpanScope).maxLineSpan)
            15 -> GridItemSpan((value as LazyGridItemSpanScope).maxLineSpan)
            16 -> GridItemSpan((value as LazyGridItemSpanScope).maxLineSpan)
            17 -> Unit
            18 -> (value as View).let { view ->
                val imageView: View? = view.findViewById(R.id.cell_image)
                    ?: view.findViewById(R.id.image)

                // The child image view is checked against the threshold of 95 if one exists.
                // Otherwise the whole view is checked.
                imageView?.isVisibleMoreThan(95) ?: view.isVisibleMoreThan(95)
            }
            19 -> Unit
            20 -> Unit
            21 -> run {
                val b = value as Byte
                // Going through UByte keeps negative bytes from giving a minus sign. For example,
                // -1 becomes 255 and then "ff", and 10 becomes "a" and is padded to "0a".
                val uByte = b.toUByte()
                val uByteString = uByte.toString(16)
                uByteString.padStart(2, '0')
            }
            22 -> {
                (value as SemanticsPropertyReceiver).role = Role.RadioButton
                Unit
            }
            23 -> Unit
            // Adds preview items for size M, then for size S, then one last item.
            24 -> (value as LazyListScope)
                .run {
                    addPreviewItems(SegmentProperties.Size.M)
                    addPreviewItems(SegmentProperties.Size.S)

                    item { SegmentedControlPreviewItem2() }
                }
            25 -> (value as Offset)
                .let {
                    // Only specified offsets carry usable x and y values. An unspecified offset
                    // maps to one fixed vector.
                    if (it.isSpecified) {
                        AnimationVector2D(it.x, it.y)
                    } else {
                        androidx.compose.foundation.text.selection.a
                    }
                }
            // Does the reverse of kind 25, with v1 as x and v2 as y.
            26 -> (value as AnimationVector2D).let { Offset(it.v1, it.v2) }
            27 -> SelectionRegistrarImpl((value as Long))
            // Unwraps an indexed value and drops its index.
            28 -> (value as IndexedValue<Any?>).value
            else -> value == null
        }
    }
}
