/*
 * Packs three unrelated callbacks into one class. Tag 0 builds semantics for a dropdown anchor,
 * tag 1 builds semantics for a bottom sheet, and any other tag pushes an animated value into
 * slider state. Each secondary constructor fixes the tag and stores its typed arguments in shared
 * Any? slots. Invoke then casts the slots back by tag, so the real type of each slot depends on
 * which constructor ran.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.material.SliderKt
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription

import kotlinx.coroutines.CoroutineScope

import kotlin.ranges.ClosedFloatingPointRange

import kotlin.jvm.internal.Ref

/**
 * The primary constructor is private, so each tag can only be paired with the slot types its own
 * secondary constructor stores. The slot names stay the same across tags, but their contents
 * differ.
 */
class TaggedFunction1 private constructor(private val tag: Int, private val uriChosen: Boolean, private val onVeryHighQuality: Any?, private val onHighQuality: Any?, private val uriOk: Any?, private val captureActionLabel: Any?, private val onDismissRequest: Any?, private val keyboardController: Any?) : Function1<Any, Any> {
    constructor(onVeryHighQuality: ExposedDropdownMenuAnchorType, uriChosen: Boolean, onHighQuality: String, uriOk: String, captureActionLabel: String, onDismissRequest: () -> Unit, keyboardController: SoftwareKeyboardController?) : this(tag = 0, uriChosen, onVeryHighQuality, onHighQuality, uriOk, captureActionLabel, onDismissRequest, keyboardController) {
    }

    constructor(uriChosen: Boolean, captureActionLabel: SheetState, onVeryHighQuality: String, onHighQuality: String, uriOk: String, onDismissRequest: () -> Unit, keyboardController: CoroutineScope) : this(1, uriChosen, onVeryHighQuality, onHighQuality, uriOk, captureActionLabel, onDismissRequest, keyboardController) {
    }

    constructor(uriChosen: Boolean, onVeryHighQuality: MutableFloatState, onHighQuality: MutableFloatState, uriOk: State<Function1<ClosedFloatingPointRange<Float>, Unit>>, captureActionLabel: Ref.FloatRef, onDismissRequest: Ref.FloatRef, keyboardController: ClosedFloatingPointRange<Float>) : this(2, uriChosen, onVeryHighQuality, onHighQuality, uriOk, captureActionLabel, onDismissRequest, keyboardController) {
    }

    override fun invoke(p1: Any): Any {
        when (this.tag) {
            0 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                // Only the SecondaryEditable anchor becomes a Button with state text:
                // onHighQuality when uriChosen is true, otherwise uriOk. It also takes
                // captureActionLabel as its content description. Every other anchor type becomes a
                // DropdownList.
                if ((this.onVeryHighQuality as ExposedDropdownMenuAnchorType) == ExposedDropdownMenuAnchorType.SecondaryEditable) {
                    semantics.role = Role.Button
                    var arg = this.onHighQuality
                    if (!this.uriChosen) {
                        arg = this.uriOk
                    }
                    semantics.stateDescription = arg as String
                    semantics.contentDescription = this.captureActionLabel as String
                }
                else {
                    semantics.role = Role.DropdownList
                }
                // Both anchor cases register the same click action, built with tag 11 from the
                // dismiss callback, the anchor type and the keyboard controller.
                semantics.onClick(action = DispatchTask2(this.onDismissRequest as Function0<Unit>, this.onVeryHighQuality, this.keyboardController as SoftwareKeyboardController?, 11))
                return Unit
            }
            1 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                // When uriChosen is false, no sheet actions are set. Otherwise dismiss is always
                // added. Expand is added when the sheet currently rests at PartiallyExpanded.
                // Collapse is added only when the sheet is elsewhere but has a partially expanded
                // state, so expand and collapse never appear together.
                if (this.uriChosen) {
                    semantics.dismiss(this.onVeryHighQuality as String, CallbackInvoker(this.onDismissRequest as Function0<Unit>, 6))
                    if ((this.captureActionLabel as SheetState).currentValue == SheetValue.PartiallyExpanded) {
                        semantics.expand(this.onHighQuality as String, DispatchTask2(this.captureActionLabel, this.keyboardController as CoroutineScope, this.captureActionLabel as SheetState, 21))
                    }
                    else if ((this.captureActionLabel as SheetState).hasPartiallyExpandedState) {
                        semantics.collapse(this.uriOk as String, SheetStateAction(this.captureActionLabel as SheetState, this.keyboardController as CoroutineScope, 4))
                    }
                }
                return Unit
            }
            else -> {
                val animationState = p1 as Animatable<*, *>
                // The animated value goes into onVeryHighQuality when uriChosen is true, otherwise
                // into onHighQuality.
                val real = (if (this.uriChosen) this.onVeryHighQuality else this.onHighQuality) as MutableFloatState
                // The write happens before the range is built, so the range already holds the new
                // value. For example, uriChosen true, an animated value of 0.3 and onHighQuality
                // at 0.8 give the range 0.3..0.8. The callback is read from its State at call
                // time, so the current one receives the result of SliderKt.c.
                real.floatValue = (animationState.value as Number).toFloat()
                (this.uriOk as State<Function1<ClosedFloatingPointRange<Float>, Unit>>).value.invoke(SliderKt.c(this.captureActionLabel as Ref.FloatRef, this.onDismissRequest as Ref.FloatRef, this.keyboardController as ClosedFloatingPointRange<Float>, RangeKt.rangeTo((this.onVeryHighQuality as MutableFloatState).floatValue, (this.onHighQuality as MutableFloatState).floatValue)))
                return Unit
            }
        }
    }
}
