/*
 * Draws ProfileAndLogoSmallTopNavBar for a preview, then logs which of its two click callbacks
 * changed between compositions. Both callbacks are remembered once, so the same instances reach
 * the bar on each pass. After drawing, a Ref and a logger callback are remembered, and each
 * tracked argument is compared with its held value, with an entry appended to the message on
 * change. All of this state lives in the composer's slot table, so the order of remember calls
 * must stay the same on every pass.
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

import valvovia.composegroups.RecomposeKeyHelper
import valvovia.composeremember.RememberHelper
import valvovia.previewactions.RootBeerFactory
import valvovia.previewactions.SnackbarPreviewClickAction
import valvovia.textbuilders.DiffLogAppender

internal object ProfileAndLogoLambda1 : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // The body runs unless the low two bits of $changed equal 2 and the composer reports
        // skipping; for example $changed = 2 while skipping goes to skipToGroupEnd, while $changed
        // = 0 always runs the body.
        if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(118389435, `$changed`, -1, "one.premier.ui.mobile.widgets.topnavigationbar.smallnavbar.ComposableSingletons\$ProfileAndLogoSmallTopNavBarKt.lambda-1.<anonymous> (ProfileAndLogoSmallTopNavBar.kt:135)")
            }
            // This group closes at endReplaceGroup before the bar is drawn, which keeps both
            // callback slots at a fixed position.
            `$composer`.startReplaceGroup(134635563)
            var searchClickValue = `$composer`.rememberedValue()
            // Composer.Empty means nothing was stored yet, so the callback is built once and
            // saved; later passes get the same instance back, which keeps it stable for the diff
            // check below.
            if (searchClickValue == Composer.Empty) {
                searchClickValue = RootBeerFactory(1)
                `$composer`.updateRememberedValue(searchClickValue)
            }
            val onSearchIconClick = searchClickValue as Function0<Unit>
            // The second callback is read through RememberHelper under its own key and follows the
            // same create-once rule.
            var profileClickValue = RememberHelper.rememberedValueInGroup(`$composer`, 134634411)
            if (profileClickValue == Composer.Empty) {
                profileClickValue = SnackbarPreviewClickAction(1)
                `$composer`.updateRememberedValue(profileClickValue)
            }
            val onProfileIconClick = profileClickValue as Function0<Unit>
            `$composer`.endReplaceGroup()
            val modifier = Modifier
            // The base Modifier gets the highlighter appended first, then a test tag built from
            // that same base.
            ProfileAndLogoSmallTopNavBar(modifier.then(HighlighterModifier).then(applyTestTag(modifier, "ProfileAndLogoSmallTopNavBar-PreviewProfileAndLogoSmallTopNavBarDarkTheme(4104)-ProfileAndLogoSmallTopNavBar(4240)")), onSearchIconClick, onProfileIconClick, `$composer`, 432, 0)
            // Arguments tracked by the recomposition logger
            val debugArguments = mapOf(
                "onSearchIconClick" to onSearchIconClick,
                "onProfileIconClick" to onProfileIconClick,
            )
            val refValue = RecomposeKeyHelper.rememberedValueInGroups(-182171574, `$composer`, -1508602753)
            // When no Ref is stored in the remembered groups, b.a supplies one.
            val ref = (if (refValue == Composer.Empty) b.a(`$composer`, 0) else refValue) as Ref
            val refChanged = f.g(`$composer`, -1508601637, ref)
            var logger = `$composer`.rememberedValue()
            // A new logger is stored whenever f.g reports a changed ref or none is stored yet, so
            // the logger always wraps the current ref.
            if (refChanged || logger == Composer.Empty) {
                logger = ProfileAndLogoLambda1RecomposeLogger1(ref)
                `$composer`.updateRememberedValue(logger)
            }
            // Every changed-argument entry below is appended to this message, and its length
            // decides the final check.
            val message = c.e(`$composer`, logger as Function0<*>, `$composer`, 0)
            // Appends a line for every argument whose value changed since the last composition
            for ((keyLog, valueLog) in debugArguments) {
                // Each loop pass opens a group with the same key, giving each argument its own
                // holder slot in map order.
                `$composer`.startReplaceableGroup(-1508597290)
                var holderValue = `$composer`.rememberedValue()
                if (holderValue == Composer.Empty) {
                    holderValue = a_2.b(`$composer`, valueLog)
                }
                val holder = holderValue as DataDiffHolder
                val diff = g.f(`$composer`, holder, valueLog)
                if (diff) {
                    val prev = holder.previous
                    val current = holder.current
                    // Null values hash to 0, so a callback that was null and is now set logs
                    // prevHash 0 next to its new hash.
                    val prevHash = prev?.hashCode() ?: 0
                    val currentHash = current?.hashCode() ?: 0

                    val entryMessage = d.e(prev, "\n\t ", keyLog, " changed: prev=[value=", ", hashcode = ")
                    e.h(entryMessage, prevHash, "], current=[value=", current, ", hashcode = ")
                    DiffLogAppender.appendTo(entryMessage, currentHash, "]", message)
                }
            }
            val enabled = RecomposeLoggerConfig.isEnabled()
            // With logging disabled, this step is skipped even when entries were appended.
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
