/*
 * Dispatches a single five-argument invoke call to one of twelve branches chosen by the caseIndex
 * fixed at construction. Cases 0 to 8 are composable bodies: the last two arguments are a Composer
 * and an Int of change flags, which are completed per argument and handed to
 * composer.shouldExecute, with skipToGroupEnd used when nothing needs to run. Cases 3 to 6 also
 * draw a restriction view and then compare each input with the value remembered from the previous
 * composition, building a text of what changed. Case 9 starts a text-processing activity for the
 * selected part of a text, and case 10 and all other indexes pass five typed values to
 * StatisticsStore. Apart from caseIndex, all state lives in the Composer's remembered slots, so
 * cases 0 to 8 must be called with the Composer of the composition they belong to.
 */
package valvovia

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.c
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.TextUnit
import com.vk.compose.test.tag.applier.applyTestTag
import com.vk.recompose.logger.DataDiffHolder
import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.RecomposeLoggerConfig
import com.vk.recompose.logger.a_2
import com.misavel.prevention.StatisticsStore
import one.premier.features.player.PlayerContentLambda2051961841Logger
import one.premier.features.player.PlayerContentLambda234953814Logger
import one.premier.features.player.ui.promo.PromoContentLambda1305997731Logger
import one.premier.features.player.ui.promo.PromoContentLambda74679896Logger
import one.premier.features.player.ui.restriction.AgeRestriction
import one.premier.features.player.ui.restriction.DisclaimerRestriction

// Shared implementation of several five-argument lambdas, selected by caseIndex.
class ComposableLambdaDispatcher(val caseIndex: Int) : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    /**
     * Returns Unit for cases 0 to 9 and whatever StatisticsStore returns for the rest. Each branch
     * first casts its arguments, so a differently typed argument, or a null cast to a non-null
     * type, throws before any composer or intent work starts.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?): Any? {
        // Only indexes 0 to 10 are matched explicitly; any other value, negative ones included,
        // falls through to the else branch.
        return when (caseIndex) {
            0 -> {
                val dataProvider = arg1 as TextContextMenuSession
                val itemsProvider = arg2 as TextContextMenuDataProvider
                val content = arg3 as Function0<Unit>
                val composer = arg4 as Composer
                // Bit 0 of these flags is the force flag later passed to shouldExecute; bits 1 to
                // 3, 4 to 6 and 7 to 9 belong to the first, second and third arguments in that
                // order.
                val changed = arg5 as Int
                // value starts as the caller's flags and only gains bits for slots the caller left
                // at zero, so an answer already supplied by the caller is never recomputed.
                var value = changed

                // Per-parameter change flags: 4 = changed, 2 = unchanged, shifted by 3 bits per slot
                if (changed and 0b0110 == 0) value = value or (if (if (changed and 0b1000 == 0) composer.changed(dataProvider) else composer.changedInstance(dataProvider)) 0b0100 else 0b0010)
                // As with the first slot, bit 6 chooses between composer.changed and
                // composer.changedInstance for the second argument.
                if (changed and 0b00110000 == 0) value = value or (if (if (changed and 0b01000000 == 0) composer.changed(itemsProvider) else composer.changedInstance(itemsProvider)) 0b00100000 else 0b00010000)
                // The content lambda is always compared by instance, whatever bit 9 holds.
                if (changed and 0b110000000 == 0) value = value or (if (composer.changedInstance(content)) 0b100000000 else 0b10000000)

                // The first argument is false only when bit 0 is clear and bits 1, 4, 7 and 10 are
                // all set. Example: changed = 1024 with all three arguments unchanged gives value
                // = 1024 + 2 + 16 + 128 = 1170, which equals the pattern. With changed = 0, value
                // is 146, so bit 10 is missing and the first argument is true.
                if (composer.shouldExecute(value and 0b10010010011 != 0b10010010010, value and 1)) {
                    if (isTraceInProgress()) traceEventStart(129995601, value, -1, "androidx.compose.foundation.text.contextmenu.internal.ComposableSingletons\$DefaultTextContextMenuDropdownProvider_androidKt.lambda\$129995601.<anonymous> (DefaultTextContextMenuDropdownProvider.android.kt:75)")
                    // Masking with 1022 clears bit 0 and everything from bit 10 up, so c receives
                    // only the three resolved argument slots; for example, 1170 becomes 146.
                    c(dataProvider, itemsProvider, content, composer, value and 0b11_1111_1110)
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    // Skipping keeps the output from the previous composition for this group in
                    // place instead of calling c again.
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Same steps as case 0; only the trace key and its label differ.
            1 -> {
                val dataProvider = arg1 as TextContextMenuSession
                val itemsProvider = arg2 as TextContextMenuDataProvider
                val content = arg3 as Function0<Unit>
                val composer = arg4 as Composer
                val changed = arg5 as Int
                var value = changed

                if (changed and 0b0110 == 0) value = value or (if (if (changed and 0b1000 == 0) composer.changed(dataProvider) else composer.changedInstance(dataProvider)) 0b0100 else 0b0010)
                if (changed and 0b00110000 == 0) value = value or (if (if (changed and 0b01000000 == 0) composer.changed(itemsProvider) else composer.changedInstance(itemsProvider)) 0b00100000 else 0b00010000)
                if (changed and 0b110000000 == 0) value = value or (if (composer.changedInstance(content)) 0b100000000 else 0b10000000)

                if (composer.shouldExecute(value and 0b10010010011 != 0b10010010010, value and 1)) {
                    if (isTraceInProgress()) traceEventStart(636288403, value, -1, "androidx.compose.foundation.text.contextmenu.internal.ComposableSingletons\$DefaultTextContextMenuDropdownProvider_androidKt.lambda\$636288403.<anonymous> (DefaultTextContextMenuDropdownProvider.android.kt:90)")
                    c(dataProvider, itemsProvider, content, composer, value and 0b11_1111_1110)
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Same steps as case 0; only the trace key and its label differ.
            2 -> {
                val dataProvider = arg1 as TextContextMenuSession
                val itemsProvider = arg2 as TextContextMenuDataProvider
                val content = arg3 as Function0<Unit>
                val composer = arg4 as Composer
                val changed = arg5 as Int
                var value = changed

                if (changed and 0b0110 == 0) value = value or (if (if (changed and 0b1000 == 0) composer.changed(dataProvider) else composer.changedInstance(dataProvider)) 0b0100 else 0b0010)
                if (changed and 0b00110000 == 0) value = value or (if (if (changed and 0b01000000 == 0) composer.changed(itemsProvider) else composer.changedInstance(itemsProvider)) 0b00100000 else 0b00010000)
                if (changed and 0b110000000 == 0) value = value or (if (composer.changedInstance(content)) 0b100000000 else 0b10000000)

                if (composer.shouldExecute(value and 0b10010010011 != 0b10010010010, value and 1)) {
                    if (isTraceInProgress()) traceEventStart(-1357803046, value, -1, "androidx.compose.foundation.text.contextmenu.internal.ComposableSingletons\$DefaultTextContextMenuDropdownProvider_androidKt.lambda\$-1357803046.<anonymous> (DefaultTextContextMenuDropdownProvider.android.kt:99)")
                    c(dataProvider, itemsProvider, content, composer, value and 0b11_1111_1110)
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            3 -> {
                val text = arg1 as String
                val textSize = arg2 as TextUnit
                val lineHeight = arg3 as TextUnit
                val composer = arg4 as Composer
                val changed = arg5 as Int
                var value = changed

                // Unlike cases 0 to 2, every argument here is compared with composer.changed, and
                // there is no instance-comparison branch.
                if (changed and 0b0110 == 0) value = value or (if (composer.changed(text)) 0b0100 else 0b0010)
                if (changed and 0b00110000 == 0) value = value or (if (composer.changed(textSize)) 0b00100000 else 0b00010000)
                if (changed and 0b110000000 == 0) value = value or (if (composer.changed(lineHeight)) 0b100000000 else 0b10000000)

                // Same skip rule as in case 0: the view and the logging below are skipped together
                // when all three arguments are reported unchanged, bit 10 is set and bit 0 is
                // clear.
                if (composer.shouldExecute(value and 0b10010010011 != 0b10010010010, value and 1)) {
                    // In the flags passed below, text keeps bits 1 to 3. textSize's slot moves
                    // from bits 4 to 6 up to bits 16 to 18, and lineHeight's slot from 7 to 9 up
                    // to 19 to 21, matching their sixth and seventh positions in the call. For
                    // example, an unchanged textSize (16) becomes 65536 and a changed lineHeight
                    // (256) becomes 1048576. The modifier and the three 0L slots are sent as zero.
                    if (isTraceInProgress()) traceEventStart(-2051961841, value, -1, "one.premier.features.player.ComposableSingletons\$PlayerContentKt.lambda\$-2051961841.<anonymous> (PlayerContent.kt:403)")

                    // Parameters 2..4 use their defaults (default mask 28)
                    DisclaimerRestriction(
                        text,
                        Modifier.applyTestTag("PlayerContent-PlayerContent(6685)-DisclaimerRestriction(18305)"),
                        0L,
                        0L,
                        0L,
                        textSize,
                        lineHeight,
                        composer,
                        value and 0b1110 or (value and 0b01110000 shl 12) or (value and 0b01110000000 shl 12),
                        28,
                    )

                    // Keys are the argument names, and each key is paired with the value from this
                    // composition; every key becomes a label in the change text.
                    val params = MapBuilders.mapOf(
                        "text" to text,
                        "textSize" to textSize,
                        "lineHeight" to lineHeight,
                    )

                    // If the slot read here is Composer.Empty, this is the first composition at
                    // this point, and a new Ref is obtained from a_2.d; otherwise the earlier one
                    // is reused.
                    val remembered = ComposerGroups.startGroupsAndGetRemembered(-182171574, composer, 1849434622)
                    val logger = (if (remembered === Composer.Empty) a_2.d(composer, 0) else remembered) as Ref
                    val loggerChanged = a_2.p(composer, 5004770, logger)
                    var func = composer.rememberedValue()
                    // The logger lambda is rebuilt and stored only when loggerChanged is true or
                    // nothing was remembered yet, so the same instance is reused across
                    // recompositions while the Ref stays the same.
                    if (loggerChanged || func === Composer.Empty) {
                        func = PlayerContentLambda2051961841Logger(logger)
                        composer.updateRememberedValue(func)
                    }
                    // sb collects the change entries written in the loop below; whether it ends up
                    // empty decides the reporting step after the loop.
                    val sb = a_2.h(composer, func as Function0<Any>, composer, 0)

                    // Entries are visited in map order. Each one opens its own replaceable group
                    // with the same key, so its remembered holder is tied to its position in that
                    // order.
                    params.entries.forEach { (key, newValue) ->
                        composer.startReplaceableGroup(1849434622)
                        var state = composer.rememberedValue()
                        // On the first pass the holder is created from the current value, so there
                        // is nothing older to compare with yet.
                        if (state === Composer.Empty) {
                            state = a_2.c(composer, newValue)
                        }
                        val diffHolder = state as DataDiffHolder
                        // An entry is written only when a_2.q returns true for this holder and
                        // value; otherwise this argument adds nothing to sb.
                        if (a_2.q(composer, diffHolder, newValue)) {
                            val prevValue = diffHolder.previous
                            val currentValue = diffHolder.current
                            // A null previous or current value is reported with hashcode 0 instead
                            // of throwing.
                            val previousHashCode = prevValue?.hashCode() ?: 0
                            val currentHashCode = currentValue?.hashCode() ?: 0

                            // The pieces are assembled in this order: a new tab-indented line, the
                            // key, the previous value and its hashcode, then the current value and
                            // its hashcode, closed with "]".
                            val entryText = a_2.i(prevValue, "\n\t ", key, " changed: prev=[value=", ", hashcode = ")
                            a_2.o(entryText, previousHashCode, "], current=[value=", currentValue, ", hashcode = ")
                            LogEntries.finishEntry(entryText, currentHashCode, "]", sb)
                        }
                    }

                    val isEnabled = RecomposeLoggerConfig.isEnabled

                    // Both conditions are evaluated, because Boolean and does not short-circuit;
                    // the config flag is read even when sb is empty.
                    val shouldReport = sb.isNotEmpty()
                    if (shouldReport and isEnabled) {
                        logger.count
                    }
                    // Closes the group opened together with the logger lookup, after every
                    // per-entry group has been opened.
                    composer.endReplaceableGroup()

                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    // When skipped, neither the view nor any change entries are produced for this
                    // pass.
                    composer.skipToGroupEnd()
                }
                Unit
            }

            4 -> {
                val age = arg1 as String
                val modifier = arg2 as Modifier
                val textSize = arg3 as TextUnit
                val composer = arg4 as Composer
                val changed = arg5 as Int
                var value = changed

                // Slots are filled in lambda argument order: age, modifier, then textSize.
                if (changed and 0b0110 == 0) value = value or (if (composer.changed(age)) 0b0100 else 0b0010)
                if (changed and 0b00110000 == 0) value = value or (if (composer.changed(modifier)) 0b00100000 else 0b00010000)
                if (changed and 0b110000000 == 0) value = value or (if (composer.changed(textSize)) 0b100000000 else 0b10000000)

                // Same skip rule as in case 0.
                if (composer.shouldExecute(value and 0b10010010011 != 0b10010010010, value and 1)) {
                    if (isTraceInProgress()) traceEventStart(234953814, value, -1, "one.premier.features.player.ComposableSingletons\$PlayerContentKt.lambda\$234953814.<anonymous> (PlayerContent.kt:410)")

                    // AgeRestriction takes textSize before modifier, so their flag slots are
                    // swapped: bits 7 to 9 shift down by 3 and bits 4 to 6 shift up by 3. Example:
                    // age changed (4), modifier unchanged (16) and textSize changed (256) give
                    // value 276. That is sent as 4 + 32 + 128 = 164, so textSize reads as changed
                    // in the second slot and modifier as unchanged in the third.
                    AgeRestriction(
                        age,
                        textSize,
                        modifier,
                        composer,
                        value and 0b1110 or (value and 0b01110000000 shr 3) or (value and 0b01110000 shl 3),
                        0,
                    )

                    // The map lists textSize before modifier, so their change entries appear in
                    // that order in sb.
                    val params = MapBuilders.mapOf(
                        "age" to age,
                        "textSize" to textSize,
                        "modifier" to modifier,
                    )

                    // Same remember pattern as in case 3: the Ref and the logger lambda are
                    // created once and reused until the Ref changes.
                    val remembered = ComposerGroups.startGroupsAndGetRemembered(-182171574, composer, 1849434622)
                    val logger = (if (remembered === Composer.Empty) a_2.d(composer, 0) else remembered) as Ref
                    val loggerChanged = a_2.p(composer, 5004770, logger)
                    var func = composer.rememberedValue()
                    if (loggerChanged || func === Composer.Empty) {
                        func = PlayerContentLambda234953814Logger(logger)
                        composer.updateRememberedValue(func)
                    }
                    val sb = a_2.h(composer, func as Function0<Any>, composer, 0)

                    // Same per-argument comparison as in case 3, over age, textSize and modifier.
                    params.entries.forEach { (key, newValue) ->
                        composer.startReplaceableGroup(1849434622)
                        var state = composer.rememberedValue()
                        if (state === Composer.Empty) {
                            state = a_2.c(composer, newValue)
                        }
                        val diffHolder = state as DataDiffHolder
                        if (a_2.q(composer, diffHolder, newValue)) {
                            val prevValue = diffHolder.previous
                            val currentValue = diffHolder.current
                            val previousHashCode = prevValue?.hashCode() ?: 0
                            val currentHashCode = currentValue?.hashCode() ?: 0

                            val entryText = a_2.i(prevValue, "\n\t ", key, " changed: prev=[value=", ", hashcode = ")
                            a_2.o(entryText, previousHashCode, "], current=[value=", currentValue, ", hashcode = ")
                            LogEntries.finishEntry(entryText, currentHashCode, "]", sb)
                        }
                    }

                    val isEnabled = RecomposeLoggerConfig.isEnabled

                    val shouldReport = sb.isNotEmpty()
                    // Same reporting condition as in case 3: a non-empty sb and an enabled config.
                    if (shouldReport and isEnabled) {
                        logger.count
                    }
                    composer.endReplaceableGroup()
                    if (isTraceInProgress()) traceEventEnd()

                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Same steps as case 3, with a different test tag, trace key and logger lambda class;
            // the flag remapping for DisclaimerRestriction is identical.
            5 -> {
                val text = arg1 as String
                val textSize = arg2 as TextUnit
                val lineHeight = arg3 as TextUnit
                val composer = arg4 as Composer
                val changed = arg5 as Int
                var value = changed

                if (changed and 0b0110 == 0) value = value or (if (composer.changed(text)) 0b0100 else 0b0010)
                if (changed and 0b00110000 == 0) value = value or (if (composer.changed(textSize)) 0b00100000 else 0b00010000)
                if (changed and 0b110000000 == 0) value = value or (if (composer.changed(lineHeight)) 0b100000000 else 0b10000000)

                if (composer.shouldExecute(value and 0b10010010011 != 0b10010010010, value and 1)) {
                    if (isTraceInProgress()) traceEventStart(-1305997731, value, -1, "one.premier.features.player.ui.promo.ComposableSingletons\$PromoContentKt.lambda\$-1305997731.<anonymous> (PromoContent.kt:256)")

                    // Parameters 2..4 use their defaults (default mask 28)
                    DisclaimerRestriction(
                        text,
                        Modifier.applyTestTag("PromoContent-AlwaysVisibleViews(9795)-DisclaimerRestriction(11550)"),
                        0L,
                        0L,
                        0L,
                        textSize,
                        lineHeight,
                        composer,
                        value and 0b1110 or (value and 0b01110000 shl 12) or (value and 0b01110000000 shl 12),
                        28,
                    )

                    val params = MapBuilders.mapOf(
                        "text" to text,
                        "textSize" to textSize,
                        "lineHeight" to lineHeight,
                    )

                    // The group keys match those in case 3, but the slots are separate because
                    // each lambda body runs in its own place in the composition.
                    val remembered = ComposerGroups.startGroupsAndGetRemembered(-182171574, composer, 1849434622)
                    val logger = (if (remembered === Composer.Empty) a_2.d(composer, 0) else remembered) as Ref
                    val loggerChanged = a_2.p(composer, 5004770, logger)
                    var func = composer.rememberedValue()
                    if (loggerChanged || func === Composer.Empty) {
                        func = PromoContentLambda1305997731Logger(logger)
                        composer.updateRememberedValue(func)
                    }
                    val sb = a_2.h(composer, func as Function0<Any>, composer, 0)

                    params.entries.forEach { (key, newValue) ->
                        composer.startReplaceableGroup(1849434622)
                        var state = composer.rememberedValue()
                        if (state === Composer.Empty) {
                            state = a_2.c(composer, newValue)
                        }
                        val diffHolder = state as DataDiffHolder
                        if (a_2.q(composer, diffHolder, newValue)) {
                            val prevValue = diffHolder.previous
                            val currentValue = diffHolder.current
                            val previousHashCode = prevValue?.hashCode() ?: 0
                            val currentHashCode = currentValue?.hashCode() ?: 0

                            val entryText = a_2.i(prevValue, "\n\t ", key, " changed: prev=[value=", ", hashcode = ")
                            a_2.o(entryText, previousHashCode, "], current=[value=", currentValue, ", hashcode = ")
                            LogEntries.finishEntry(entryText, currentHashCode, "]", sb)
                        }
                    }

                    val isEnabled = RecomposeLoggerConfig.isEnabled

                    val shouldReport = sb.isNotEmpty()
                    if (shouldReport and isEnabled) {
                        logger.count
                    }
                    composer.endReplaceableGroup()

                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Same steps as case 4, with a different trace key and logger lambda class; the same
            // slot swap applies to the AgeRestriction flags.
            6 -> {
                val age = arg1 as String
                val modifier = arg2 as Modifier
                val textSize = arg3 as TextUnit
                val composer = arg4 as Composer
                val changed = arg5 as Int
                var value = changed

                if (changed and 0b0110 == 0) value = value or (if (composer.changed(age)) 0b0100 else 0b0010)
                if (changed and 0b00110000 == 0) value = value or (if (composer.changed(modifier)) 0b00100000 else 0b00010000)
                if (changed and 0b110000000 == 0) value = value or (if (composer.changed(textSize)) 0b100000000 else 0b10000000)

                if (composer.shouldExecute(value and 0b10010010011 != 0b10010010010, value and 1)) {
                    if (isTraceInProgress()) traceEventStart(74679896, value, -1, "one.premier.features.player.ui.promo.ComposableSingletons\$PromoContentKt.lambda\$74679896.<anonymous> (PromoContent.kt:263)")

                    AgeRestriction(
                        age,
                        textSize,
                        modifier,
                        composer,
                        value and 0b1110 or (value and 0b01110000000 shr 3) or (value and 0b01110000 shl 3),
                        0,
                    )

                    val params = MapBuilders.mapOf(
                        "age" to age,
                        "textSize" to textSize,
                        "modifier" to modifier,
                    )

                    val remembered = ComposerGroups.startGroupsAndGetRemembered(-182171574, composer, 1849434622)
                    val logger = (if (remembered === Composer.Empty) a_2.d(composer, 0) else remembered) as Ref
                    val loggerChanged = a_2.p(composer, 5004770, logger)
                    var func = composer.rememberedValue()
                    if (loggerChanged || func === Composer.Empty) {
                        func = PromoContentLambda74679896Logger(logger)
                        composer.updateRememberedValue(func)
                    }
                    val sb = a_2.h(composer, func as Function0<Any>, composer, 0)

                    // Entry text is built the same way as in case 3, so a null value is again
                    // reported with hashcode 0.
                    params.entries.forEach { (key, newValue) ->
                        composer.startReplaceableGroup(1849434622)
                        var state = composer.rememberedValue()
                        if (state === Composer.Empty) {
                            state = a_2.c(composer, newValue)
                        }
                        val diffHolder = state as DataDiffHolder
                        if (a_2.q(composer, diffHolder, newValue)) {
                            val prevValue = diffHolder.previous
                            val currentValue = diffHolder.current
                            val previousHashCode = prevValue?.hashCode() ?: 0
                            val currentHashCode = currentValue?.hashCode() ?: 0

                            val entryText = a_2.i(prevValue, "\n\t ", key, " changed: prev=[value=", ", hashcode = ")
                            a_2.o(entryText, previousHashCode, "], current=[value=", currentValue, ", hashcode = ")
                            LogEntries.finishEntry(entryText, currentHashCode, "]", sb)
                        }
                    }

                    val isEnabled = RecomposeLoggerConfig.isEnabled

                    val shouldReport = sb.isNotEmpty()
                    if (shouldReport and isEnabled) {
                        logger.count
                    }
                    composer.endReplaceableGroup()

                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            7 -> {
                val text = arg1 as String
                val textSize = arg2 as TextUnit
                val lineHeight = arg3 as TextUnit
                val composer = arg4 as Composer
                val changed = arg5 as Int
                // No per-argument checks are made here. The first argument is false only when bit
                // 10 is set and bit 0 is clear, so any change flags that came in with the call do
                // not affect skipping.
                if (composer.shouldExecute(changed and 0b10000000001 != 0b10000000000, changed and 1)) {
                    if (isTraceInProgress()) traceEventStart(-93925082, changed, -1, "one.premier.features.player.restriction.ComposableSingletons\$RestrictionKt.lambda\$-93925082.<anonymous> (Restriction.kt:396)")
                    // The body draws nothing; when it runs, it only opens and closes a trace
                    // section.
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            8 -> {
                val age = arg1 as String
                val modifier = arg2 as Modifier
                val textSize = arg3 as TextUnit
                val composer = arg4 as Composer
                val changed = arg5 as Int
                // Same rule as case 7: only bits 0 and 10 of the caller's flags are tested.
                if (composer.shouldExecute(changed and 0b10000000001 != 0b10000000000, changed and 1)) {
                    if (isTraceInProgress()) traceEventStart(-104951507, changed, -1, "one.premier.features.player.restriction.ComposableSingletons\$RestrictionKt.lambda\$-104951507.<anonymous> (Restriction.kt:397)")
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            9 -> {
                val context = arg1 as Context
                val resolveInfo = arg2 as ResolveInfo
                val readonly = arg3 as Boolean
                val text = arg4 as CharSequence
                val range = arg5 as TextRange
                // TextRange min and max are ordered, so a reversed selection still works:
                // TextRange(7, 2) takes characters 2 to 6. A max beyond the text length makes
                // subSequence throw.
                val selectedText = text.subSequence(range.min, range.max).toString()

                // The readonly flag goes into intent creation together with the chosen
                // ResolveInfo, so the selected handler is targeted directly.
                val intent = ProcessTextApi23Impl.createProcessTextIntentForResolveInfo(resolveInfo, readonly)
                // The selected text travels under the standard Android extra for text-processing
                // requests.
                intent.putExtra(Intent.EXTRA_PROCESS_TEXT, selectedText)
                // The activity is started from the given context; no result is returned to this
                // call.
                context.startActivity(intent)
                Unit
            }

            // The five values are passed in their order after casting; any index not matched
            // above, including negative ones, goes to createAlternateRecord instead.
            10 -> StatisticsStore.createRecord(arg1 as Long, arg2 as String, arg3 as Long, arg4 as Long, arg5 as String)
            else -> StatisticsStore.createAlternateRecord(arg1 as Long, arg2 as String, arg3 as Long, arg4 as Long, arg5 as String)
        }
    }
}
