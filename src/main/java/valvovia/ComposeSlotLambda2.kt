/*
 * Implements two composable slot lambdas behind one Function3, chosen by the type tag that the
 * public constructors set. Tag 0 computes a text field's label colour from its enabled, error and
 * interaction state. Tag 1 draws a button's row content: either a progress indicator tinted with
 * the content colour, or the button text. Each call receives the receiver, the composer and the
 * changed mask as untyped arguments. Each branch wraps its work in Compose trace events when
 * tracing is active.
 */
package valvovia

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonColors
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.evtatia.sdk.guiCompose.views.buttons.ButtonProgress
import ru.evtatia.sdk.guiCompose.views.buttons.ButtonText

/**
 * Both branches share these fields. enabledOrProgress is the field's enabled flag for type 0 and
 * the progress flag for type 1. errorOrEnabled is isError for type 0 and the button's enabled flag
 * for type 1. content holds the InteractionSource for type 0 and the button text for type 1.
 */
class ComposeSlotLambda2 private constructor(
    private val type: Int,
    val enabledOrProgress: Boolean,
    val errorOrEnabled: Boolean,
    val colors: Any?,
    val content: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    // TextFieldImpl.kt
    constructor(interactionSource: InteractionSource, colors: TextFieldColors, enabled: Boolean, isError: Boolean) :
        this(0, enabled, isError, colors, interactionSource)

    // ProgressButton.kt
    constructor(progress: Boolean, colors: ButtonColors, enabled: Boolean, text: String) :
        this(1, progress, enabled, colors, text)

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (type) {
            // TextFieldImpl.kt
            0 -> {
                val focusState = receiver as TextFieldFocusState
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // The group opened here must be closed by endReplaceGroup before this branch
                // returns, so the branch has no early exits.
                composer.startReplaceGroup(1423138213)
                if (isTraceInProgress()) {
                    traceEventStart(
                        1423138213,
                        changed,
                        -1,
                        "androidx.compose.material.CommonDecorationBox.<anonymous> (TextFieldImpl.kt:95)"
                    )
                }
                // The error flag is passed only when the field is not in the UnfocusedEmpty state.
                // An empty, unfocused field therefore gets the normal label colour even when
                // isError is set.
                val labelColor =
                    (colors as TextFieldColors).labelColor(
                        enabledOrProgress,
                        if (focusState == TextFieldFocusState.UnfocusedEmpty) false else errorOrEnabled,
                        content as InteractionSource,
                        composer,
                        0
                    ).value
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                return labelColor
            }
            // ProgressButton.kt
            else -> {
                receiver as RowScope
                val composer2 = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // The body runs unless the masked bits equal 16 and the composer allows skipping.
                // For example, changed = 16 on a skipping composer goes straight to
                // skipToGroupEnd, while changed = 17 always recomposes.
                if ((changed and 17) != 16 || !composer2.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            748272163,
                            changed,
                            -1,
                            "ru.evtatia.sdk.guiCompose.views.buttons.ProgressButton.<anonymous>.<anonymous> (ProgressButton.kt:49)"
                        )
                    }
                    // Each branch uses its own group key, so Compose treats the progress content
                    // and the text content as separate groups when the flag flips.
                    if (enabledOrProgress) {
                        composer2.startReplaceGroup(1445150598)
                        ButtonProgress(
                            (colors as ButtonColors).contentColor(
                                errorOrEnabled,
                                composer2,
                                0
                            ).value,
                            composer2,
                            0
                        )
                        composer2.endReplaceGroup()
                    } else {
                        composer2.startReplaceGroup(1445260865)
                        ButtonText(content as String, composer2, 0)
                        composer2.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    return Unit
                }
                // Skipping leaves the previously composed content of this group in place.
                composer2.skipToGroupEnd()
                return Unit
            }
        }
    }
}
