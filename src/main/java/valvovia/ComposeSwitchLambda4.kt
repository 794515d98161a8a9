/*
 * Bundles several unrelated lambda bodies into one three-argument function object, and the classId
 * fixed at construction picks which body invoke runs. Branches 0 to 4 read the arguments as a
 * scope or key, a Composer and an Int of changed flags, then emit a composable that gets the
 * stored function as its click or retry callback. Branches 3 and 4 also compare each tracked
 * argument with its remembered value and collect change lines into a builder. Any other classId
 * reads the arguments as a measure scope, a measurable and constraints, and uses a height from the
 * stored function as the minimum height.
 */
package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.internal.TextFieldId
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight

import com.vk.compose.test.tag.applier.applyTestTag
import com.vk.recompose.logger.DataDiffHolder
import com.vk.recompose.logger.RecomposeLoggerConfig
import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.a_2

import one.premier.feature.in_app_review.ui.impl.organism.CloseButton
import one.premier.features.player.R
import one.premier.features.player.mss.MssEpisodeErrorLayout
import one.premier.features.player.mss.MssErrorRecomposeLogger
import one.premier.features.player.mss.PagingEdgeRecomposeLogger
import one.premier.features.player.mss.episodeSpacing
import one.premier.ui.profile.help.handheld.impl.ui.menu.HelpMenuRoot
import one.premier.ui.profile.help.handheld.impl.ui.navigation.HelpNavKey
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties

// Shared lambda class; classId selects which composable content or measure block runs.
class ComposeSwitchLambda4(function: Function0<*>, classId: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke: 0 to 4 run composable content, and every other value runs the
     * measure block.
     */
    @JvmField
    val classId: Int = classId

    /**
     * Passed as the callback in branches 0 to 4, and called directly in the measure branch, where
     * its result must be a Dp.
     */
    @JvmField
    val function: Function0<*> = function

    /**
     * The arguments arrive untyped and each branch casts them to the types it needs, so a classId
     * paired with the wrong arguments throws ClassCastException at the first cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        // This unchecked cast does not check the return type, so the same object can still yield a
        // Dp in the measure branch.
        val callback = function as () -> Unit
        val i = 0
        return when (classId) {
            0 -> {
                val menu = o as HelpNavKey.Menu
                val composer = o1 as Composer
                val intValue = o2 as Int
                // Bit 1 forces a run, and the flags masked with 0x11 equal 16 only when the parent
                // reported no change. For example, flags 17 mask to 17, so the body runs, while
                // flags 16 let the composer skip it.
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (isTraceInProgress()) {
                        // Trace start and end are each guarded by the same check, so they only
                        // pair up when a trace is in progress.
                        traceEventStart(114483332, intValue, -1, "one.premier.ui.profile.help.handheld.impl.ui.navigation.HelpNavigationHostContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HelpNavigationHost.kt:77)")
                    }
                    HelpMenuRoot(callback, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the content composed for this group last time.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val ModalDialogSurface = o as BoxScope
                val composer2 = o1 as Composer
                var intValue = o2 as Int
                // When the caller left the scope bits (mask 6) unset, this branch checks the scope
                // itself and records 4 if it changed or 2 if not. For example, flags 0 with an
                // unchanged scope become 2.
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if (composer2.changed(ModalDialogSurface)) 4 else 2)
                }
                // The first argument is false only when the masked flags equal 18, meaning an
                // unchanged scope and no forced run. For example, flags 2 mask to 2, so the body
                // runs, while flags 18 allow a skip.
                if (composer2.shouldExecute(if ((intValue and 0x13) != 18) true else i != 0, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(380660269, intValue, -1, "one.premier.feature.in_app_review.ui.impl.organism.ModalDialog.<anonymous> (ModalDialog.kt:27)")
                    }
                    // Only the scope bits (mask 0xe) go down to CloseButton, so it learns whether
                    // the scope changed and gets no other flags from this lambda.
                    CloseButton(ModalDialogSurface, callback, composer2, intValue and 0xe)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer2.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val AlertContentLayout = o as BoxScope
                val composer3 = o1 as Composer
                var intValue2 = o2 as Int
                // This is the same scope check as branch 1; the two branches differ only in their
                // trace key and source position.
                if ((intValue2 and 6) == 0) {
                    intValue2 = intValue2 or (if (composer3.changed(AlertContentLayout)) 4 else 2)
                }
                if (composer3.shouldExecute(if ((intValue2 and 0x13) != 18) true else i != 0, intValue2 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-953876232, intValue2, -1, "one.premier.feature.in_app_review.ui.impl.organism.ModalDialog.<anonymous> (ModalDialog.kt:38)")
                    }
                    CloseButton(AlertContentLayout, callback, composer3, intValue2 and 0xe)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer3.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val item = o as LazyItemScope
                val composer4 = o1 as Composer
                val intValue3 = o2 as Int
                val arrangement: Arrangement.HorizontalOrVertical = episodeSpacing
                if (composer4.shouldExecute((intValue3 and 0x11) != 16, intValue3 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(369462945, intValue3, -1, "one.premier.features.player.mss.pagingEdgeItem.<anonymous> (MssEpisodesOrganism.kt:179)")
                    }
                    // Emits the error layout with the stored function as its retry action, and the
                    // test tag lets UI tests find this node.
                    MssEpisodeErrorLayout(
                        Modifier.applyTestTag("MssEpisodesOrganism-pagingEdgeItem(6019)-MssEpisodeErrorLayout(6430)"),
                        callback,
                        composer4,
                        0,
                        0,
                    )
                    // Only the retry callback is tracked here, and its key onRetryClicked labels
                    // every change line written for it.
                    val map = mapOf(Pair("onRetryClicked", callback))
                    // The Ref remembered in this group is reused, and a new one is made only when
                    // the slot holds Empty, as on first composition.
                    val remembered = ComposerGroups.startGroupsAndRemember(-182171574, composer4, 1849434622)
                    val companion = Composer.Companion
                    val ref = (if (remembered == companion.Empty) a_2.d(composer4, 0) else remembered) as Ref
                    val refChanged = a_2.p(composer4, 5004770, ref)
                    var logger = composer4.rememberedValue()
                    // The logger is rebuilt when the Ref changes or the slot is empty, so it
                    // always wraps the Ref in use.
                    if (refChanged || logger == companion.Empty) {
                        logger = PagingEdgeRecomposeLogger(ref)
                        composer4.updateRememberedValue(logger)
                    }
                    val builder = a_2.h(composer4, logger as Function0<*>, composer4, 0)
                    // Each tracked key opens a replaceable group before reading its remembered
                    // diff holder, so that holder stays tied to the key across recompositions.
                    for (entry in map.entries) {
                        val key = entry.key
                        val value = entry.value
                        composer4.startReplaceableGroup(1849434622)
                        var diff = composer4.rememberedValue()
                        // A missing holder is built from the current value.
                        if (diff == Composer.Empty) {
                            diff = a_2.c(composer4, value)
                        }
                        val holder = diff as DataDiffHolder
                        if (a_2.q(composer4, holder, value)) {
                            val previous = holder.previous
                            val current = holder.current
                            // A null previous or current value is logged with hash 0.
                            val previousHash = previous?.hashCode() ?: 0
                            val currentHash = current?.hashCode() ?: 0
                            // The string pieces here and below produce lines such as
                            // "onRetryClicked changed: prev=[value=…, hashcode = …],
                            // current=[value=…, hashcode = …]".
                            val line = a_2.i(previous, "\n\t ", key, " changed: prev=[value=", ", hashcode = ")
                            a_2.o(line, previousHash, "], current=[value=", current, ", hashcode = ")
                            StringBuilders.appendClosing(line, currentHash, "]", builder)
                        }
                    }
                    // The config flag is read on every pass, so changing it takes effect at the
                    // next recomposition.
                    val enabled = RecomposeLoggerConfig.isEnabled
                    // The Ref is only consulted when a change was recorded and logging is enabled.
                    if (builder.length > 0 && enabled) {
                        ref.count
                    }
                    composer4.endReplaceableGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer4.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val item = o as LazyItemScope
                val composerParameter = o1 as Composer
                val intValue4 = o2 as Int
                if (composerParameter.shouldExecute((intValue4 and 0x11) != 16, intValue4 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1737790680, intValue4, -1, "one.premier.features.player.mss.MssErrorLayout.<anonymous>.<anonymous>.<anonymous> (MssErrorLayout.kt:53)")
                    }
                    // The title is resolved from resources on every composition, so it follows the
                    // current configuration.
                    val title = stringResource(R.string.player_mss_retry_button_title, composerParameter, 0)
                    val type = ButtonProperties.Type.Secondary
                    val size = ButtonProperties.Size.M
                    val onClick = callback
                    // Button gets the stored function as onClick, along with the resolved title,
                    // the Secondary type and size M.
                    Button(null, title, type, null, size, null, null, onClick, composerParameter, 24960, 105)
                    // Tracks text, type, size and onClick. The text is looked up again so the map
                    // holds the same string that Button received.
                    val map = mapOf(
                        Pair("text", stringResource(R.string.player_mss_retry_button_title, composerParameter, 0)),
                        Pair("type", type),
                        Pair("size", size),
                        Pair("onClick", onClick),
                    )
                    val remembered = ComposerGroups.startGroupsAndRemember(-182171574, composerParameter, 1849434622)
                    val companion = Composer.Companion
                    val ref = (if (remembered == companion.Empty) a_2.d(composerParameter, 0) else remembered) as Ref
                    val refChanged = a_2.p(composerParameter, 5004770, ref)
                    var logger = composerParameter.rememberedValue()
                    // This follows the same remember pattern as branch 3, but builds the
                    // error-layout logger.
                    if (refChanged || logger == companion.Empty) {
                        logger = MssErrorRecomposeLogger(ref)
                        composerParameter.updateRememberedValue(logger)
                    }
                    val builder = a_2.h(composerParameter, logger as Function0<*>, composerParameter, 0)
                    for (entry in map.entries) {
                        val key = entry.key
                        val value = entry.value
                        composerParameter.startReplaceableGroup(1849434622)
                        var diff = composerParameter.rememberedValue()
                        if (diff == Composer.Empty) {
                            diff = a_2.c(composerParameter, value)
                        }
                        val holder = diff as DataDiffHolder
                        if (a_2.q(composerParameter, holder, value)) {
                            val previous = holder.previous
                            val current = holder.current
                            val previousHash = previous?.hashCode() ?: 0
                            val currentHash = current?.hashCode() ?: 0
                            val line = a_2.i(previous, "\n\t ", key, " changed: prev=[value=", ", hashcode = ")
                            a_2.o(line, previousHash, "], current=[value=", current, ", hashcode = ")
                            StringBuilders.appendClosing(line, currentHash, "]", builder)
                        }
                    }
                    val enabled = RecomposeLoggerConfig.isEnabled
                    if (builder.length > 0 && enabled) {
                        ref.count
                    }
                    composerParameter.endReplaceableGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composerParameter.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Measure block: the stored function supplies a height, and the child is measured
                // with at least that height.
                val layout = o as MeasureScope
                val measurable = o1 as Measurable
                val constraints = o2 as Constraints
                val textFieldId = TextFieldId
                // The stored function must return a Dp here, and any other result fails this cast.
                val height = function.invoke() as Dp
                // An unspecified height becomes 0, and constrainHeight clamps the value into the
                // incoming range. For example, 48.dp at density 2 gives 96 px, which becomes 80
                // when maxHeight is 80.
                val constrainedHeight = constraints.constrainHeight(
                    if (height != Dp.Unspecified) layout.roundToPx(height) else i
                )
                // Only minHeight is raised, and clamping first keeps it at or below maxHeight.
                // Width limits pass through unchanged, so the child can still grow up to
                // maxHeight.
                val placeable = measurable.measure(constraints.copy(minHeight = constrainedHeight))
                // The layout takes exactly the child's measured size, and placing the child is
                // left to PlacementLambda6 with id 18.
                layout.layout(placeable.width, placeable.height, placementBlock = PlacementLambda6(placeable, 18))
            }
        }
    }
}
