/*
 * Draws ProfileAndLogoSmallTopNavBar for a second preview with the SearchIconClickAction and
 * ProfileIconClickAction callbacks, then records which of those arguments changed since the last
 * composition. The callbacks are remembered once inside a replace group. The logger section that
 * follows uses the same group keys as the first preview lambda and repeats its steps: remember a
 * Ref, remember a logger bound to it, get a message, and diff each argument against its holder.
 * Slot-table order must stay fixed across passes, because each rememberedValue call reads the next
 * slot.
 */
package one.premier.ui.mobile.widgets.topnavigationbar.smallnavbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

import com.vk.compose.test.tag.applier.applyTestTag
import com.vk.recompose.highlighter.HighlighterModifier
import com.vk.recompose.logger.DataDiffHolder
import com.vk.recompose.logger.RecomposeLoggerConfig
import com.vk.recompose.logger.Ref
import com.vk.recompose.logger.a_2
import com.vk.recompose.logger.b
import com.vk.recompose.logger.c
import com.vk.recompose.logger.d
import com.vk.recompose.logger.e
import com.vk.recompose.logger.f
import com.vk.recompose.logger.g

import kotlin.Unit

import valvovia.clickactions.ProfileIconClickAction
import valvovia.composegroups.RecomposeKeyHelper
import valvovia.composeremember.RememberHelper
import valvovia.previewactions.SearchIconClickAction
import valvovia.textbuilders.DiffLogAppender

internal object ProfileAndLogoLambda2 : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // Work is skipped only when $changed has 2 in its low two bits and the composer can skip;
        // for example $changed = 6 ends in binary 10, so while skipping it jumps to
        // skipToGroupEnd.
        if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
            if (isTraceInProgress()) {
                // Tracing is emitted only while a trace runs, and the matching traceEventEnd is
                // guarded the same way.
                traceEventStart(1911773650, `$changed`, -1, "one.premier.ui.mobile.widgets.topnavigationbar.smallnavbar.ComposableSingletons\$ProfileAndLogoSmallTopNavBarKt.lambda-2.<anonymous> (ProfileAndLogoSmallTopNavBar.kt:146)")
            }
            // The two callbacks sit inside this replace group, which ends before the bar is drawn.
            `$composer`.startReplaceGroup(1642195660)
            var searchClickValue = `$composer`.rememberedValue()
            // An empty slot means first composition, so SearchIconClickAction is built and stored;
            // later passes reuse the stored instance, which keeps the argument identical for the
            // diff loop.
            if (searchClickValue == Composer.Empty) {
                searchClickValue = SearchIconClickAction(1)
                `$composer`.updateRememberedValue(searchClickValue)
            }
            val onSearchIconClick = searchClickValue as Function0<Unit>
            // The profile callback uses RememberHelper with its own key and is likewise created
            // only when its slot is empty.
            var profileClickValue = RememberHelper.rememberedValueInGroup(`$composer`, 1642194508)
            if (profileClickValue == Composer.Empty) {
                profileClickValue = ProfileIconClickAction(1)
                `$composer`.updateRememberedValue(profileClickValue)
            }
            val onProfileIconClick = profileClickValue as Function0<Unit>
            `$composer`.endReplaceGroup()
            val modifier = Modifier
            // The highlighter is chained onto the base Modifier, followed by a test tag derived
            // from that base.
            ProfileAndLogoSmallTopNavBar(modifier.then(HighlighterModifier).then(applyTestTag(modifier, "ProfileAndLogoSmallTopNavBar-PreviewProfileAndLogoSmallTopNavBarVioletTheme(4362)-ProfileAndLogoSmallTopNavBar(4499)")), onSearchIconClick, onProfileIconClick, `$composer`, 432, 0)
            // Arguments tracked by the recomposition logger
            val debugArguments = mapOf(
                "onSearchIconClick" to onSearchIconClick,
                "onProfileIconClick" to onProfileIconClick,
            )
            val refValue = RecomposeKeyHelper.rememberedValueInGroups(-182171574, `$composer`, -1508602753)
            // b.a supplies the Ref only when the remembered groups hold none.
            val ref = (if (refValue == Composer.Empty) b.a(`$composer`, 0) else refValue) as Ref
            val refChanged = f.g(`$composer`, -1508601637, ref)
            var logger = `$composer`.rememberedValue()
            // The logger is rebuilt when f.g reports a changed ref or no logger exists, so it
            // never keeps a stale ref.
            if (refChanged || logger == Composer.Empty) {
                logger = ProfileAndLogoLambda2RecomposeLogger1(ref)
                `$composer`.updateRememberedValue(logger)
            }
            // Entries for changed arguments are appended to this message further down.
            val message = c.e(`$composer`, logger as Function0<*>, `$composer`, 0)
            // Appends a line for every argument whose value changed since the last composition
            for ((keyLog, valueLog) in debugArguments) {
                // A group with the same key is opened on every pass of the loop, so the holders
                // follow the map's order.
                `$composer`.startReplaceableGroup(-1508597290)
                var holderValue = `$composer`.rememberedValue()
                // The holder is seeded from the argument's current value on first composition.
                if (holderValue == Composer.Empty) {
                    holderValue = a_2.b(`$composer`, valueLog)
                }
                val holder = holderValue as DataDiffHolder
                val diff = g.f(`$composer`, holder, valueLog)
                if (diff) {
                    val prev = holder.previous
                    val current = holder.current
                    // A null value contributes hash 0; if both sides were null, both hashes logged
                    // would be 0.
                    val prevHash = prev?.hashCode() ?: 0
                    val currentHash = current?.hashCode() ?: 0

                    val entryMessage = d.e(prev, "\n\t ", keyLog, " changed: prev=[value=", ", hashcode = ")
                    e.h(entryMessage, prevHash, "], current=[value=", current, ", hashcode = ")
                    DiffLogAppender.appendTo(entryMessage, currentHash, "]", message)
                }
            }
            val enabled = RecomposeLoggerConfig.isEnabled()
            // The step runs only for a non-empty message while RecomposeLoggerConfig is enabled.
            if (message.length > 0 && enabled) {
                ref.count
            }
            `$composer`.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
