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
     * The kind fixed at construction picks one handler; p0 is cast to that handler's type, so a
     * value of another type throws ClassCastException.
     */
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> storeSize(p0 as IntSize)
            1 -> storeCoordinates(p0 as LayoutCoordinates?)
            2 -> storeHasFocus(p0 as FocusState)
            // Kind 3 returns a new Modifier instead of writing to the state.
            3 -> invoke(p0 as Modifier)
            4 -> storeIsFocused(p0 as FocusState)
            5 -> storeCoordinates(p0 as LayoutCoordinates?)
            6 -> invoke((p0 as List<*>?))
            7 -> invoke((p0 as TextAnnotatedStringNode.TextSubstitutionValue))
            8 -> storeHeightAsFloat(p0 as IntSize)
            9 -> storeBoundsInRoot(p0 as LayoutCoordinates)
            10 -> invoke((p0 as CheckboxListProperties.Property))
            11 -> invoke((p0 as CheckboxProperties.Type))
            12 -> toggle((p0 as Boolean))
            13 -> toggle((p0 as String?))
            14 -> toggle((p0 as String?))
            15 -> invoke((p0 as SemanticsPropertyReceiver))
            16 -> clearWhenFocusLost(p0 as FocusState)
            17 -> storeRoundedY(p0 as LayoutCoordinates)
            18 -> storeFlag((p0 as Boolean))
            19 -> storeFlag((p0 as Boolean))
            20 -> invoke((p0 as CastContext))
            21 -> storeSize(p0 as IntSize?)
            22 -> storeText((p0 as String))
            23 -> storeHeight(p0 as IntSize)
            24 -> storeCoordinates(p0 as LayoutCoordinates?)
            25 -> storeDp(p0 as Dp)
            26 -> storeSizeOf(p0 as LayoutCoordinates)
            27 -> storeAnyFocus(p0 as FocusState)
            // Any kind of 29 or more falls to the else branch and must be given an Error state.
            28 -> invoke((p0 as AsyncImagePainter.State.Success))
            else -> invoke((p0 as AsyncImagePainter.State.Error))
        }
    }

    /**
     * Nullable, so kinds 0 and 21 can clear the state with null.
     */
    private fun storeSize(p0: IntSize?) {
        this.state!!.value = p0
    }

    private fun storeCoordinates(p0: LayoutCoordinates?) {
        this.state!!.value = p0
    }

    private fun storeHasFocus(p0: FocusState) {
        this.state!!.value = p0.hasFocus
    }

    private fun invoke(p0: Modifier): Modifier {
        // Focus changes on the returned modifier store isFocused into the same state through a
        // kind-4 instance; onFocusChanged sits before focusable so it observes that focusable.
        return p0.onFocusChanged(FocusStateLambda(this.state, 4) as (FocusState) -> Unit).focusable()
    }

    private fun storeIsFocused(p0: FocusState) {
        this.state!!.value = p0.isFocused
    }

    /**
     * The only handler with a safe call: a null state drops the list instead of throwing.
     */
    private fun invoke(p0: List<*>?) {
        this.state?.value = p0
    }

    private fun invoke(p0: TextAnnotatedStringNode.TextSubstitutionValue) {
        this.state!!.value = if (p0.isShowingSubstitution) p0.substitution else p0.original
    }

    private fun storeHeightAsFloat(p0: IntSize) {
        // Stores only the height as a Float, e.g. IntSize(320, 180) stores 180f.
        this.state!!.value = p0.height.toFloat()
    }

    private fun storeBoundsInRoot(p0: LayoutCoordinates) {
        this.state!!.value = p0.boundsInRoot()
    }

    /**
     * This and the next three handlers ignore their argument and flip the state, which must hold a
     * non-null Boolean or the cast throws.
     */
    private fun invoke(p0: CheckboxListProperties.Property) {
        this.state!!.value = (this.state.value as Boolean).not()
    }

    private fun invoke(p0: CheckboxProperties.Type) {
        this.state!!.value = (this.state.value as Boolean).not()
    }

    private fun toggle(p0: Boolean) {
        this.state!!.value = (this.state.value as Boolean).not()
    }

    private fun toggle(p0: String?) {
        this.state!!.value = (this.state.value as Boolean).not()
    }

    private fun invoke(p0: SemanticsPropertyReceiver) {
        // The state must hold a String; a blank one such as "  " adds no error semantics.
        if ((this.state!!.value as CharSequence).isNotBlank()) {
            p0.error(this.state.value as String)
        }
    }

    private fun clearWhenFocusLost(p0: FocusState) {
        // Only ever writes false, and only when the flag is true and focus has left, so no
        // redundant writes occur.
        if ((this.state!!.value as Boolean) && !p0.hasFocus) {
            this.state.value = false
        }
    }

    private fun storeRoundedY(p0: LayoutCoordinates) {
        // Rounds to the nearest Int with ties up, e.g. y = 12.5f stores 13.
        this.state!!.value = p0.positionInRoot().y.roundToInt()
    }

    private fun storeFlag(p0: Boolean) {
        this.state!!.value = p0
    }

    private fun invoke(p0: CastContext) {
        val selector = p0.mergedSelector
        // A null merged selector is replaced by EMPTY, so this branch never stores null.
        this.state!!.value = (if (selector != null) selector else MediaRouteSelector.EMPTY)
    }

    private fun storeText(p0: String) {
        this.state!!.value = p0
    }

    private fun storeHeight(p0: IntSize) {
        this.state!!.value = p0.height
    }

    private fun storeDp(p0: Dp) {
        this.state!!.value = p0
    }

    private fun storeSizeOf(p0: LayoutCoordinates) {
        this.state!!.value = p0.size
    }

    private fun storeAnyFocus(p0: FocusState) {
        // True when this node or any of its children holds focus.
        this.state!!.value = p0.isFocused || p0.hasFocus
    }

    /**
     * Only the drawable is kept; the Error handler resets the state to null.
     */
    private fun invoke(p0: AsyncImagePainter.State.Success) {
        this.state!!.value = p0.result.drawable
    }

    private fun invoke(p0: AsyncImagePainter.State.Error) {
        this.state!!.value = null
    }
}
