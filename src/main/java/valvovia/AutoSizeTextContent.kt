/*
 * Renders text with a style computed from the surrounding box, then reports to the recompose
 * logger which Text arguments changed since the last composition. invoke runs inside a
 * BoxWithConstraintsScope and computes a style with calculateFontSize from the scope's
 * constraints. It draws Text with ellipsis overflow, then compares each argument against a value
 * remembered per entry. Each detected change appends a line to a shared builder. The whole body is
 * skipped when the change flags show nothing to redo.
 */
package valvovia

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.vk.recompose.logger.DataDiffHolder
import com.vk.recompose.logger.RecomposeLoggerConfig
import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.a_2
import one.premier.features.player.`PremierPlayerStubKt$AutoSizeText$lambda$21$$inlined$RecomposeLogger$1`
import one.premier.features.player.calculateFontSize
import one.premier.ui_mobile.atoms.text.Text

class AutoSizeTextContent(
    @JvmField val text: String,
    @JvmField val textStyle: TextStyle,
    @JvmField val maxLines: Int,
    @JvmField val textMeasurer: TextMeasurer
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(
        scope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // When bits 1 and 2 are both clear, the caller gave no change state for scope, so the
        // composer is asked: 4 if scope changed, otherwise 2.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // The body is skipped only when dirty masked with 0x13 equals 18; for example changed = 0
        // with an unchanged scope gives dirty = 2, and 2 and 0x13 = 2, so the body runs.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2022013283,
                    dirty,
                    -1,
                    "one.premier.features.player.AutoSizeText.<anonymous> (PremierPlayerStub.kt:441)"
                )
            }
            val style = calculateFontSize(
                text,
                textStyle,
                maxLines,
                scope.constraints,
                textMeasurer,
                4.sp
            )
            // One overflow value is shared by Text and the logged map, so the log shows exactly
            // what was passed.
            val overflow = TextOverflow.Ellipsis
            Text(
                text = text,
                maxLines = maxLines,
                overflow = overflow,
                style = style
            )
            val map = mapOf(
                Pair("text", text),
                Pair("maxLines", maxLines),
                Pair("overflow", overflow),
                Pair("style", style)
            )

            // Collects the arguments that changed since the previous composition for the recompose logger
            val remembered = ComposerGroupHelper.startGroupsAndGetRemembered(-182171574, composer, 1849434622)
            val ref = (if (remembered === Composer.Empty) a_2.d(composer, 0) else remembered) as Ref
            val refChanged = a_2.p(composer, 5004770, ref)
            var logAction = composer.rememberedValue()
            // The log action is rebuilt only when a_2.p reports ref changed or nothing is
            // remembered yet; otherwise the stored one is reused.
            if (refChanged || logAction === Composer.Empty) {
                logAction = `PremierPlayerStubKt$AutoSizeText$lambda$21$$inlined$RecomposeLogger$1`(ref)
                composer.updateRememberedValue(logAction)
            }
            val builder = a_2.h(composer, logAction as Function0<*>, composer, 0)
            for ((key, value) in map) {
                composer.startReplaceableGroup(1849434622)
                var rememberedHolder = composer.rememberedValue()
                if (rememberedHolder === Composer.Empty) {
                    rememberedHolder = a_2.c(composer, value)
                }
                val holder = rememberedHolder as DataDiffHolder
                // Only entries for which a_2.q returns true add a line; a null previous or current
                // value is logged with hash 0.
                if (a_2.q(composer, holder, value)) {
                    val previous = holder.previous
                    val current = holder.current
                    val previousHash = previous?.hashCode() ?: 0
                    val currentHash = current?.hashCode() ?: 0
                    val line = a_2.i(previous, "\n\t ", key, " changed: prev=[value=", ", hashcode = ")
                    a_2.o(line, previousHash, "], current=[value=", current, ", hashcode = ")
                    StringBuilderHelper.appendAndMerge(line, currentHash, "]", builder)
                }
            }
            val enabled = RecomposeLoggerConfig.isEnabled
            if (builder.length > 0 && enabled) {
                ref.count
            }
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the previous composition's output for this group.
            composer.skipToGroupEnd()
        }
    }
}
