/*
 * Bundles several three-argument callbacks into one Function3, with the integer kind choosing the
 * body. The bodies cover Compose content (a call-to-action button, an empty timebar slot, a
 * default Snackbar), Modifier transforms that add navigation bar padding, slider stop-indicator
 * drawing, and bodies that do nothing. Each composable kind takes a value, a Composer and a change
 * bitmask. It uses the mask and composer.skipping to decide whether to skip, and wraps its work in
 * optional trace events. The companion keeps one shared instance per kind, and kind 6 reuses kind
 * 5's instance.
 */
package valvovia

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import ru.renritec.adsdk.ui.mobile.internal.view.adctabutton.composable.AdCtaButtonInternal
import ru.renritec.player.ui.timebar.common.api.TimebarStateInfo
import ru.renritec.player.ui.utils.conditional
import ru.renritec.player.ui.utils.isEdgeToEdgeNeedsToBeHandled

/**
 * Holds several three-argument lambdas in one class; [kind] selects which body [invoke] runs.
 */
class ComposeLambdas(val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Arguments are cast without checks, so the wrong types, or a third argument that is not a
     * Number, raise ClassCastException. Kinds 5 and 6 return a Modifier; every other branch
     * returns Unit or the result of drawing.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (kind) {
        0 -> {
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            // This is the caller's change bitmask. It is reassigned below once the modifier's own
            // change state is known.
            var changed1 = (p3 as Number).toInt()
            // If mask 6 is clear, the caller did not say whether the modifier changed, so the
            // composer is asked and 4 (changed) or 2 (unchanged) is ORed in. For example, 16 with
            // an unchanged modifier becomes 18.
            if ((changed1 and 6) == 0) {
                changed1 = changed1 or (if (composer.changed(modifier)) 4 else 2)
            }
            // Skips only when bits 16 and 2 are set, bit 1 is clear and the composer allows
            // skipping. So 18 skips, while 19 (bit 1 set) or 20 (modifier changed) runs the body.
            if ((changed1 and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Trace events are sent only while tracing is active, and the end call below has
                // the same guard so each start has a matching end.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -82692750,
                        changed1,
                        -1,
                        "ru.renritec.adsdk.ui.mobile.internal.adlayout.ComposableSingletons\$PortraitAdLayoutKt.lambda-20.<anonymous> (PortraitAdLayout.kt:290)",
                    )
                }
                // Passes the modifier's own change bits (mask 14) and adds 48 for the fixed label
                // argument.
                AdCtaButtonInternal(
                    modifier,
                    "Перейти",
                    composer,
                    (changed1 and 14) or 48,
                    0,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            Unit
        }

        // Same steps as kind 0; only the trace key and description differ.
        1 -> {
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            var changed1 = (p3 as Number).toInt()
            if ((changed1 and 6) == 0) {
                changed1 = changed1 or (if (composer.changed(modifier)) 4 else 2)
            }
            if ((changed1 and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1729236719,
                        changed1,
                        -1,
                        "ru.renritec.adsdk.ui.mobile.internal.adlayout.ComposableSingletons\$PortraitAdLayoutKt.lambda-5.<anonymous> (PortraitAdLayout.kt:92)",
                    )
                }
                AdCtaButtonInternal(
                    modifier,
                    "Перейти",
                    composer,
                    (changed1 and 14) or 48,
                    0,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            Unit
        }

        // Same steps as kind 0; only the trace key and description differ.
        2 -> {
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            var changed1 = (p3 as Number).toInt()
            if ((changed1 and 6) == 0) {
                changed1 = changed1 or (if (composer.changed(modifier)) 4 else 2)
            }
            if ((changed1 and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1833637821,
                        changed1,
                        -1,
                        "ru.renritec.adsdk.ui.mobile.internal.adlayout.ComposableSingletons\$PortraitAdLayoutKt.lambda-9.<anonymous> (PortraitAdLayout.kt:141)",
                    )
                }
                AdCtaButtonInternal(
                    modifier,
                    "Перейти",
                    composer,
                    (changed1 and 14) or 48,
                    0,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            Unit
        }

        // There is no changed check on the state value here, and the body emits nothing. Mask 0x11
        // skips when bit 16 is set and bit 1 is clear: 16 skips, 17 does not.
        3 -> {
            val timebarStateInfo = p1 as TimebarStateInfo
            val composer = p2 as Composer
            val changed1 = (p3 as Number).toInt()
            if ((changed1 and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        231286475,
                        changed1,
                        -1,
                        "ru.renritec.player.ui.timebar.renritec.ComposableSingletons\$RenritecTimebarKt.lambda-1.<anonymous> (RenritecTimebar.kt:32)",
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            Unit
        }

        4 -> {
            val snackbarData = p1 as SnackbarData
            val composer = p2 as Composer
            var changed1 = (p3 as Number).toInt()
            if ((changed1 and 6) == 0) {
                changed1 = changed1 or (if (composer.changed(snackbarData)) 4 else 2)
            }
            // shouldExecute gets whether the skip pattern 18 is absent, plus the low bit. When it
            // returns false, the else branch skips the group.
            if (composer.shouldExecute((changed1 and 19) != 18, changed1 and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1548712596,
                        changed1,
                        -1,
                        "androidx.compose.material3.ComposableSingletons\$SnackbarHostKt.lambda\$-1548712596.<anonymous> (SnackbarHost.kt:219)",
                    )
                }
                // Mask 510 makes every argument after the data fall back to its default value
                Snackbar(
                    snackbarData, Modifier, false, RectangleShape,
                    Color(0UL), Color(0UL), Color(0UL), Color(0UL), Color(0UL),
                    composer, changed1 and 14, 510
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Returns the padded Modifier instead of Unit, so callers must use the result.
        5 -> {
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            val changed1 = (p3 as Number).toInt()
            // Every replace group opened here must be closed by endReplaceGroup below. No path
            // returns early, so the pair always matches.
            composer.startReplaceGroup(321217449)
            if (isTraceInProgress()) {
                traceEventStart(
                    321217449, changed1, -1, "ru.renritec.player.ui.utils.navigationBarHeightEdgeToEdge.<anonymous>.<anonymous> (EdgeToEdgeUtils.kt:16)"
                )
            }
            // navigationBarsPadding is added after whatever the incoming modifier already holds.
            val padded = modifier.navigationBarsPadding()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceGroup()
            padded
        }

        6 -> {
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            val changed1 = (p3 as Number).toInt()
            // Same group and trace pairing as kind 5, with its own key.
            composer.startReplaceGroup(-375029241)
            if (isTraceInProgress()) {
                traceEventStart(
                    -375029241, changed1, -1, "ru.renritec.player.ui.utils.navigationBarHeightEdgeToEdge.<anonymous> (EdgeToEdgeUtils.kt:16)"
                )
            }
            // Passes the modifier, the edge-to-edge flag and the kind 5 instance to conditional,
            // forwarding only the modifier's change bits (mask 14).
            val result = modifier.conditional(
                isEdgeToEdgeNeedsToBeHandled(), NAVIGATION_BARS_PADDING, composer, changed1 and 14
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceGroup()
            result
        }

        // Ignores all three arguments.
        7 -> Unit
        // Draws one stop indicator at the given offset and color, using SliderDefaults.TickSize as
        // the size. Kinds 9 to 12 do exactly the same.
        8 -> with(SliderDefaults) {
            (p1 as DrawScope).drawStopIndicator(p2 as Offset, TickSize, p3 as Color)
        }

        9 -> with(SliderDefaults) {
            (p1 as DrawScope).drawStopIndicator(p2 as Offset, TickSize, p3 as Color)
        }

        10 -> with(SliderDefaults) {
            (p1 as DrawScope).drawStopIndicator(p2 as Offset, TickSize, p3 as Color)
        }

        11 -> with(SliderDefaults) {
            (p1 as DrawScope).drawStopIndicator(p2 as Offset, TickSize, p3 as Color)
        }

        12 -> with(SliderDefaults) {
            (p1 as DrawScope).drawStopIndicator(p2 as Offset, TickSize, p3 as Color)
        }

        // Kind 13 and every other kind, including 14, return Unit without reading the arguments.
        13 -> Unit
        else -> Unit
    }

    /**
     * Instances hold no state besides kind, so one shared object per kind serves every caller.
     */
    companion object {
        // PortraitAdLayout.CTA
        @JvmField
        val PORTRAIT_CTA_20 = ComposeLambdas(0)

        // PortraitAdLayout.CTA
        @JvmField
        val PORTRAIT_CTA_5 = ComposeLambdas(1)

        // PortraitAdLayout.CTA
        @JvmField
        val PORTRAIT_CTA_9 = ComposeLambdas(2)

        // RenritecTimebar
        @JvmField
        val RENRITEC_TIMEBAR_1 = ComposeLambdas(3)

        // SnackbarHost
        @JvmField
        val SNACKBAR_HOST_1 = ComposeLambdas(4)

        // EdgeToEdgeUtils
        @JvmField
        val NAVIGATION_BARS_PADDING = ComposeLambdas(5)
        /**
         * Its body refers to NAVIGATION_BARS_PADDING, the kind 5 instance declared just above.
         */
        @JvmField
        val EDGE_TO_EDGE_CONDITIONAL = ComposeLambdas(6)

        // Does nothing with its arguments
        @JvmField
        val EMPTY_CONTENT = ComposeLambdas(7)

        // Slider stop indicators
        @JvmField
        val SLIDER_STOP_1 = ComposeLambdas(8)
        /**
         * Kinds 8 to 12 draw identically; each instance is still a separate object.
         */
        @JvmField
        val SLIDER_STOP_2 = ComposeLambdas(9)
        @JvmField
        val SLIDER_STOP_3 = ComposeLambdas(10)
        @JvmField
        val SLIDER_STOP_4 = ComposeLambdas(11)
        @JvmField
        val SLIDER_STOP_5 = ComposeLambdas(12)

        // Cancellation handlers that ignore their arguments
        @JvmField
        val THROWABLE_NOOP = ComposeLambdas(13)
        /**
         * Kind 14 has no branch of its own and falls through to else.
         */
        @JvmField
        val DEFAULT_NOOP = ComposeLambdas(14)
    }
}
