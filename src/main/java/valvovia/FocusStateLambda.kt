/*
 * Maps one integer kind to one Compose, image or cast callback, each of which writes a derived
 * value into the shared MutableState, reads it, or flips it. The Modifier handler chains a second
 * instance with the same state, so focus events from that modifier land in the same state. Most
 * handlers dereference state with !!, so a null state throws NullPointerException on the first
 * call. Readers must expect the exact type each kind stores: kind 8 stores height as Float, while
 * kind 23 stores it as Int.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import androidx.compose.foundation.focusable
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.error
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.mediarouter.media.MediaRouteSelector
import coil.compose.AsyncImagePainter
import com.google.android.gms.cast.framework.CastContext
import one.premier.ui_mobile.legacy.widgets.checkbox.CheckboxProperties
import one.premier.ui_mobile.legacy.widgets.checkboxlist.CheckboxListProperties
import kotlin.math.roundToInt

// Shared callback that writes into a MutableState; kind selects the behaviour.
class FocusStateLambda(private val state: MutableState<Any?>?, private val kind: Int) : Function1<Any?, Any?> {
    /**
     * The kind fixed at construction picks one handler; input is cast to that handler's type, so a
     * value of another type throws ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        // Every kind but 3 returns Unit, and kind 3 returns the wrapped Modifier. Any value
        // outside 0..28, negative ones included, falls to the Error handler.
        return when (kind) {
            0 -> storeSize(input as IntSize)
            1 -> storeCoordinates(input as LayoutCoordinates?)
            2 -> storeHasFocus(input as FocusState)
            3 -> invoke(input as Modifier)
            4 -> storeIsFocused(input as FocusState)
            5 -> storeCoordinates(input as LayoutCoordinates?)
            6 -> invoke((input as List<*>?))
            7 -> invoke((input as TextAnnotatedStringNode.TextSubstitutionValue))
            8 -> storeHeightAsFloat(input as IntSize)
            9 -> storeBoundsInRoot(input as LayoutCoordinates)
            // Kinds 10 to 14 ignore their argument and only flip the stored Boolean; a null or
            // non-Boolean state value throws.
            10 -> invoke((input as CheckboxListProperties.Property))
            11 -> invoke((input as CheckboxProperties.Type))
            12 -> toggle((input as Boolean))
            13 -> toggle((input as String?))
            14 -> toggle((input as String?))
            15 -> invoke((input as SemanticsPropertyReceiver))
            16 -> clearWhenFocusLost(input as FocusState)
            17 -> storeRoundedY(input as LayoutCoordinates)
            18 -> storeFlag((input as Boolean))
            19 -> storeFlag((input as Boolean))
            20 -> invoke((input as CastContext))
            21 -> storeSize(input as IntSize?)
            22 -> storeText((input as String))
            23 -> storeHeight(input as IntSize)
            24 -> storeCoordinates(input as LayoutCoordinates?)
            25 -> storeDp(input as Dp)
            26 -> storeSizeOf(input as LayoutCoordinates)
            27 -> storeAnyFocus(input as FocusState)
            28 -> invoke((input as AsyncImagePainter.State.Success))
            else -> invoke((input as AsyncImagePainter.State.Error))
        }
    }

    private fun storeSize(size: IntSize?) {
        this.state!!.value = size
    }

    private fun storeCoordinates(coordinates: LayoutCoordinates?) {
        this.state!!.value = coordinates
    }

    private fun storeHasFocus(focusState: FocusState) {
        this.state!!.value = focusState.hasFocus
    }

    private fun invoke(modifier: Modifier): Modifier {
        // Kind 4 stores isFocused, so this makes the node focusable and mirrors its own focus into
        // the same state. The cast holds at runtime because function types are erased to
        // Function1.
        return modifier.onFocusChanged(FocusStateLambda(this.state, 4) as (FocusState) -> Unit).focusable()
    }

    private fun storeIsFocused(focusState: FocusState) {
        this.state!!.value = focusState.isFocused
    }

    private fun invoke(list: List<*>?) {
        // With a null state the list is dropped without error, unlike every other writer here.
        this.state?.value = list
    }

    private fun invoke(substitutionValue: TextAnnotatedStringNode.TextSubstitutionValue) {
        // Stores the text on screen: the substitution while it is shown, otherwise the original.
        this.state!!.value = if (substitutionValue.isShowingSubstitution) substitutionValue.substitution else substitutionValue.original
    }

    private fun storeHeightAsFloat(size: IntSize) {
        this.state!!.value = size.height.toFloat()
    }

    private fun storeBoundsInRoot(coordinates: LayoutCoordinates) {
        this.state!!.value = coordinates.boundsInRoot()
    }

    private fun invoke(property: CheckboxListProperties.Property) {
        this.state!!.value = (this.state.value as Boolean).not()
    }

    private fun invoke(type: CheckboxProperties.Type) {
        this.state!!.value = (this.state.value as Boolean).not()
    }

    private fun toggle(flag: Boolean) {
        this.state!!.value = (this.state.value as Boolean).not()
    }

    private fun toggle(text: String?) {
        this.state!!.value = (this.state.value as Boolean).not()
    }

    private fun invoke(semantics: SemanticsPropertyReceiver) {
        // The state must hold a String here. A non-blank message becomes the node's semantics
        // error, and blank or whitespace-only text sets none.
        if ((this.state!!.value as CharSequence).isNotBlank()) {
            semantics.error(this.state.value as String)
        }
    }

    private fun clearWhenFocusLost(focusState: FocusState) {
        // Only ever moves true to false: the flag clears once focus leaves the node and its
        // children, and gaining focus never sets it.
        if ((this.state!!.value as Boolean) && !focusState.hasFocus) {
            this.state.value = false
        }
    }

    private fun storeRoundedY(coordinates: LayoutCoordinates) {
        // Vertical position in root, rounded to the nearest pixel, so 12.6 becomes 13.
        this.state!!.value = coordinates.positionInRoot().y.roundToInt()
    }

    private fun storeFlag(flag: Boolean) {
        this.state!!.value = flag
    }

    private fun invoke(castContext: CastContext) {
        val selector = castContext.mergedSelector
        // A missing merged selector becomes MediaRouteSelector.EMPTY, so this kind never stores
        // null.
        this.state!!.value = (if (selector != null) selector else MediaRouteSelector.EMPTY)
    }

    private fun storeText(text: String) {
        this.state!!.value = text
    }

    private fun storeHeight(size: IntSize) {
        this.state!!.value = size.height
    }

    private fun storeDp(dp: Dp) {
        this.state!!.value = dp
    }

    private fun storeSizeOf(coordinates: LayoutCoordinates) {
        this.state!!.value = coordinates.size
    }

    private fun storeAnyFocus(focusState: FocusState) {
        // True when this node or any descendant holds focus.
        this.state!!.value = focusState.isFocused || focusState.hasFocus
    }

    private fun invoke(success: AsyncImagePainter.State.Success) {
        this.state!!.value = success.result.drawable
    }

    private fun invoke(errorState: AsyncImagePainter.State.Error) {
        // A failed load clears the drawable that kind 28 keeps.
        this.state!!.value = null
    }
}
