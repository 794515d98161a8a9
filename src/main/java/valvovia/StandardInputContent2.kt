/*
 * Draws composable content for a standard input field in one of two roles. The constructor used
 * decides the role. Kind 0 receives the inner text field from its caller and draws
 * InputDecorationBox, giving it a remembered kind 1 instance built around that inner text field.
 * Kind 1 fills the row: an optional tinted icon, the weighted and padded inner text field, and a
 * ghost close button wired to onClear while hasTrailingAction is true. Each kind skips its group
 * when the composer reports nothing to redo.
 */
package valvovia

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.x.XClose
import one.premier.ui_core.ValidationState
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimple
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleProperties
import one.premier.ui_mobile.molecules.input.InputDecorationBox
import one.premier.ui_mobile.molecules.input.InputInnerTextField
import one.premier.ui_mobile.molecules.input.StandardInputColors
import one.premier.ui_mobile.molecules.input.StandardInputProperties
import one.premier.ui_mobile.molecules.input.StandardInputTokens

// Kind 0 draws the decoration box, kind 1 the row inside it
class StandardInputContent2 : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Set only by the constructors: 1 by the first, 0 by the second; invoke treats any value other
     * than 0 as 1.
     */
    @JvmField
    val kind: Int

    /**
     * In kind 1, null drops the leading icon and its start padding.
     */
    @JvmField
    val icon: ImageVector?

    @JvmField
    val tokens: StandardInputTokens

    /**
     * Read at draw time. In kind 1 it shows the close button and adds end padding; in kind 0 it is
     * passed on to InputDecorationBox.
     */
    @JvmField
    val hasTrailingAction: State<Boolean>

    /**
     * In kind 1, the Disabled state switches the icon tint to its disabled colour.
     */
    @JvmField
    val state: StandardInputProperties.State

    @JvmField
    val size: StandardInputProperties.Size

    @JvmField
    val colors: StandardInputColors

    /**
     * Read in kind 1 just before InputInnerTextField is drawn.
     */
    @JvmField
    val isFocused: State<Boolean>

    /**
     * Passed to InputInnerTextField; null is accepted.
     */
    @JvmField
    val label: String?

    @JvmField
    val placeholder: Any

    /**
     * In kind 1, wrapped in a remembered CallbackAdapter that serves as the close button's click.
     */
    @JvmField
    val onClear: Function1<*, *>

    /**
     * Its value feeds the icon tint in kind 1.
     */
    @JvmField
    val hasText: State<Boolean>

    /**
     * Row constructor: placeholder holds the inner text field lambda, which kind 1 casts back to
     * Function2.
     */
    constructor(
        icon: ImageVector?,
        tokens: StandardInputTokens,
        hasTrailingAction: State<Boolean>,
        state: StandardInputProperties.State,
        size: StandardInputProperties.Size,
        colors: StandardInputColors,
        isFocused: State<Boolean>,
        label: String?,
        placeholder: Function2<*, *, *>,
        onClear: Function1<*, *>,
        hasText: State<Boolean>,
    ) {
        kind = 1
        this.icon = icon
        this.tokens = tokens
        this.hasTrailingAction = hasTrailingAction
        this.state = state
        this.size = size
        this.colors = colors
        this.isFocused = isFocused
        this.label = label
        this.placeholder = placeholder
        this.onClear = onClear
        this.hasText = hasText
    }

    /**
     * Decoration-box constructor: placeholder holds the ValidationState, which kind 0 casts back.
     */
    constructor(
        state: StandardInputProperties.State,
        size: StandardInputProperties.Size,
        hasTrailingAction: State<Boolean>,
        tokens: StandardInputTokens,
        colors: StandardInputColors,
        placeholder: ValidationState,
        icon: ImageVector?,
        isFocused: State<Boolean>,
        hasText: State<Boolean>,
        label: String?,
        onClear: Function1<*, *>,
    ) {
        kind = 0
        this.state = state
        this.size = size
        this.hasTrailingAction = hasTrailingAction
        this.tokens = tokens
        this.colors = colors
        this.placeholder = placeholder
        this.icon = icon
        this.isFocused = isFocused
        this.hasText = hasText
        this.label = label
        this.onClear = onClear
    }

    /**
     * p2 is the Composer and p3 the change flags as an Int. p1 is the inner text field in kind 0
     * and the RowScope in kind 1; a wrong type fails the casts.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val validationState = placeholder as ValidationState
                val innerTextField = p1 as Function2<*, *, *>
                val composer = p2 as Composer
                var changed = p3 as Int
                // If the caller left these flag bits clear, the composer is asked whether
                // innerTextField is a new instance, adding 4 if so and 2 if not.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changedInstance(innerTextField)) 4 else 2
                }
                // For example, changed = 4 masks to 0, which is not 18, so the group runs. With
                // changed = 18, shouldExecute decides from bit 0 alone, and a skip jumps straight
                // to the group's end.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1147657892, changed, -1,
                            "one.premier.ui_mobile.molecules.input.StandardInputImpl.<anonymous>.<anonymous>.<anonymous> (StandardInput.kt:214)"
                        )
                    }
                    // Reading the State inside this group ties its recomposition to changes in
                    // hasTrailingAction.
                    val hasTrailing = hasTrailingAction.value
                    InputDecorationBox(
                        state, size, hasTrailing, tokens, colors, validationState,
                        rememberComposableLambda(
                            -1332762984, true,
                            StandardInputContent2(
                                icon, tokens, isFocused, state, size, colors, hasText, label,
                                innerTextField, onClear, hasTrailingAction
                            ),
                            composer, 54
                        ),
                        composer, 1572864
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Row branch: the inner text field is recovered from placeholder, and the scope is
                // checked by equality rather than by instance.
                val innerTextField = placeholder as Function2<*, *, *>
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1332762984, changed, -1,
                            "one.premier.ui_mobile.molecules.input.StandardInputImpl.<anonymous>.<anonymous>.<anonymous>.<anonymous> (StandardInput.kt:222)"
                        )
                    }
                    // Each path opens a replace group with its own key, even the empty one, so the
                    // composer can tell the two shapes apart when icon toggles.
                    if (icon == null) {
                        composer.startReplaceGroup(-1664323015)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1664323014)
                        IconPlaceholder(
                            IconPlaceholderProperties.Size.DP24, icon, null, null, null,
                            ColorFilter.tint(
                                colors.icon(
                                    state == StandardInputProperties.State.Disabled,
                                    hasText.value, composer, 0
                                )
                            ),
                            composer, 6, 28
                        )
                        composer.endReplaceGroup()
                    }
                    // weight(1f) lets the text field take the row's width left after the icon and
                    // the button.
                    val modifier = with(scope) { Modifier.weight(1f) }
                    // For example, with both an icon and a trailing action, each side gets
                    // horizontalTextPadding; with neither, the field is not padded.
                    val startPadding = if (icon != null) tokens.horizontalTextPadding else 0.dp
                    val paddedModifier = modifier.padding(
                        start = startPadding,
                        end = if (hasTrailingAction.value) tokens.horizontalTextPadding else 0.dp,
                    )
                    val focused = isFocused.value
                    InputInnerTextField(
                        paddedModifier, state, size, tokens, colors, focused, label, innerTextField,
                        composer, 0
                    )
                    if (hasTrailingAction.value) {
                        composer.startReplaceGroup(-1662918342)
                        val buttonSize = ButtonSimpleProperties.Size.S
                        val buttonType = ButtonSimpleProperties.Type.Ghost
                        val buttonState = ButtonSimpleProperties.State.Default
                        val xClose = IconsGeneral.XClose
                        val onClear = this.onClear
                        val clearChanged = composer.changed(onClear)
                        // The click callback is kept in the composer. It is rebuilt only when
                        // onClear changes or nothing is stored yet, so ButtonSimple sees the same
                        // callback between recompositions.
                        var onClick = composer.rememberedValue()
                        if (clearChanged || onClick === Composer.Empty) {
                            onClick = CallbackAdapter(onClear, 27)
                            composer.updateRememberedValue(onClick)
                        }
                        ButtonSimple(
                            null, buttonSize, buttonType, buttonState, xClose, onClick as Function0<*>,
                            composer, 3504, 1
                        )
                    } else {
                        // A separate group is opened here so the shared endReplaceGroup below
                        // closes whichever branch ran.
                        composer.startReplaceGroup(-1672775350)
                    }
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
