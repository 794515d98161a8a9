/*
 * Routes one three-argument composable callback to one of eleven bodies chosen by kind. Each body
 * casts target to the object it needs, p1 to a scope or value, p2 to the Composer and p3 to the
 * packed change bits. Kinds 0–3 and 7–9 test those bits and may skip to the group end, while kinds
 * 4, 5, 6 and the default always run. Kinds 5 and 6 return what the state's animator attach yields
 * and the default returns a Modifier; the rest return Unit. Each body calls traceEventStart and
 * traceEventEnd only while tracing is on, and every startReplaceGroup must be matched by
 * endReplaceGroup in the same branch.
 */
package valvovia

import android.app.RemoteAction
import android.graphics.drawable.Drawable
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TransitionKt
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.material.DismissState
import androidx.compose.material3.ClickableAppBarItem
import androidx.compose.material3.IconButtonKt
import androidx.compose.material3.MotionSchemeKt
import androidx.compose.material3.ToggleableAppBarItem
import androidx.compose.material3.TooltipKt
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.tokens.MotionSchemeKeyTokens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.media3.cast.MediaRouteButtonKt
import androidx.media3.cast.MediaRouteButtonState
import gpm.tnt_premier.features.downloads.domain.entity.DownloadDeviceItem
import one.premier.features.downloads.ui_handheld.download_manager.presentation.ui.compose.DownloadDeviceSettingsPageContentKt
import ru.renritec.player.ui.gestures.common.swipe.PlayerSurfaceSwipeGesturesState
import ru.renritec.player.ui.gestures.common.zoom.PlayerSurfaceZoomGesturesState

/**
 * Composable lambda bodies of several screens, selected by [kind].
 */
class ComposeLambdaWrapper7(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * A kind paired with a target of the wrong type fails with ClassCastException at the first
     * cast, before anything is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val scope = p1 as TooltipScope
                val composer = p2 as Composer
                var bits = (p3 as Number).toInt()
                // Bits 1–2 hold the scope's change state; when both are 0 the caller did not know
                // it, so the composer compares the scope and records 4 for changed or 2 for
                // unchanged. With bit 3 set the comparison is by instance instead of equality.
                if ((bits and 6) == 0) {
                    val changed = if ((bits and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)
                    bits = bits or (if (changed) 4 else 2)
                }
                // The first argument is false only when bits 1 and 4 are set and bit 0 is clear;
                // for example, 0x12 masks to 18 and may be skipped, while 0x14 masks to 4 and
                // forces the body to run. Bit 0 is passed on as the second argument.
                if (composer.shouldExecute((bits and 0x13) != 18, bits and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-816691117, bits, -1, "androidx.compose.material3.ClickableAppBarItem.AppbarContent.<anonymous> (AppBarDsl.kt:163)")
                    }
                    // The nine leading tooltip arguments take their defaults. The content is a
                    // lambda remembered under a fixed key, so the same instance built around the
                    // ClickableAppBarItem target is reused across recompositions. (bits and 0xe)
                    // forwards the scope's change bits.
                    TooltipKt.PlainTooltip_gv3ox5I(
                        scope, null, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f,
                        ComposableLambdaKt.rememberComposableLambda(
                            837175745,
                            true,
                            AppBarItemTooltipLambda(target as ClickableAppBarItem, 0),
                            composer,
                            54
                        ),
                        composer,
                        (bits and 0xe) or 0x30000000,
                        255
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the previous output of this group, and nothing in the branch
                    // above runs.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // The Color is unpacked to its raw Long, so the change check and IconBox both
                // receive the packed value.
                val color = (p1 as Color).value.toLong()
                val composer = p2 as Composer
                var bits = (p3 as Number).toInt()
                if ((bits and 6) == 0) {
                    // There is no instance-comparison branch here because a Long is always
                    // compared by value.
                    bits = bits or (if (composer.changed(color)) 4 else 2)
                }
                if (composer.shouldExecute((bits and 0x13) != 18, bits and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1930700965, bits, -1, "androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdown.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DefaultTextContextMenuDropdownProvider.android.kt:150)")
                    }
                    // (bits shl 3) and 0x70 moves the color's change bits from bits 1–3 into bits
                    // 4–6, the slot of IconBox's second parameter; for example, bits 4 becomes 32.
                    // The icon's slot stays 0, so IconBox checks the icon itself.
                    DefaultTextContextMenuDropdownProvider_androidKt.`_access$IconBox_RPmYEkk`(
                        (target as TextContextMenuItem).leadingIcon,
                        color,
                        composer,
                        (bits shl 3) and 0x70
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // The RowScope is only cast and its change state is never computed, so the skip
                // test looks at bits 0 and 4 alone.
                p1 as RowScope
                val composer = p2 as Composer
                val bits = (p3 as Number).toInt()
                // With only bit 4 set among these two bits the body may skip; for example, bits 16
                // gives false and bits 17 gives true.
                if (composer.shouldExecute((bits and 0x11) != 16, bits and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1194877816, bits, -1, "one.premier.features.downloads.ui_handheld.download_manager.presentation.ui.compose.DownloadDeviceSettingsPageContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DownloadDeviceSettingsPageContent.kt:81)")
                    }
                    // Change bits of 0 make DismissBackground compare the DismissState target on
                    // its own.
                    DownloadDeviceSettingsPageContentKt.DismissBackground(target as DismissState, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val bits = (p3 as Number).toInt()
                // The skip test is the same as in kind 2, because the RowScope is again untracked.
                if (composer.shouldExecute((bits and 0x11) != 16, bits and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-423448775, bits, -1, "one.premier.features.downloads.ui_handheld.download_manager.presentation.ui.compose.DownloadDeviceSettingsPageContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DownloadDeviceSettingsPageContent.kt:84)")
                    }
                    // Only the deviceName of the DownloadDeviceItem target is shown, and the
                    // second argument is passed as null.
                    DownloadDeviceSettingsPageContentKt.ItemDownloadsDevice((target as DownloadDeviceItem).deviceName, null, composer, 0, 2)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val state = p1 as MediaRouteButtonState
                val composer = p2 as Composer
                // Kind 4 has no skip test, so the body runs on every call it receives.
                val bits = (p3 as Number).toInt()
                if (isTraceInProgress()) {
                    traceEventStart(-286638507, bits, -1, "androidx.media3.cast.MediaRouteButton.<anonymous> (MediaRouteButton.kt:67)")
                }
                // This replace group keeps the two remembered slots in a fixed order. The
                // MutableState starts as false and is created only when its slot is Empty, which
                // is on first composition.
                composer.startReplaceGroup(209185037)
                var remembered: Any? = composer.rememberedValue()
                val companion = Composer.Companion
                if (remembered === companion.Empty) {
                    remembered = mutableStateOf(false)
                    composer.updateRememberedValue(remembered)
                }
                val showState = remembered as MutableState<*>
                // The click action is remembered so IconButton gets the same instance on each
                // recomposition; it captures showState, the state that decides whether the branch
                // below runs.
                var onClick: Any? = ComposerGroupUtils.rememberedValue(composer, 209186944)
                if (onClick === companion.Empty) {
                    onClick = MutableStateAction(showState, 17)
                    composer.updateRememberedValue(onClick)
                }
                val onClickAction = onClick as Function0<*>
                composer.endReplaceGroup()
                IconButtonKt.IconButton(
                    onClickAction,
                    target as Modifier,
                    false,
                    null,
                    null,
                    ComposableLambdaKt.rememberComposableLambda(-2720718, true, MediaRouteIconLambda(state, 3), composer, 54),
                    composer,
                    196614,
                    28
                )
                // Reading showState.value during composition subscribes this body to it, so
                // changing the state recomposes it and adds or removes the group below.
                if (showState.value as Boolean) {
                    // This group exists only while showState is true, so its remembered slot is
                    // dropped when the branch leaves and created anew when it returns.
                    composer.startReplaceGroup(209190305)
                    var onDismiss: Any? = composer.rememberedValue()
                    if (onDismiss === companion.Empty) {
                        onDismiss = MutableStateAction(showState, 18)
                        composer.updateRememberedValue(onDismiss)
                    }
                    val onDismissAction = onDismiss as Function0<*>
                    composer.endReplaceGroup()
                    // (bits and 0xe) forwards the state's change bits in the first parameter slot.
                    MediaRouteButtonKt.d(state, onDismissAction, composer, (bits and 0xe) or 0x30)
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
            5 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val bits = (p3 as Number).toInt()
                // This replace group shares its key with the trace. (bits and 0xe) forwards the
                // Modifier's change bits to attach, and its result is returned to the caller.
                composer.startReplaceGroup(-64443759)
                if (isTraceInProgress()) {
                    traceEventStart(-64443759, bits, -1, "ru.renritec.player.ui.gestures.common.swipe.playerSurfaceSwipeGesturesAnimatedContainer.<anonymous> (PlayerSurfaceSwipeGestures.kt:129)")
                }
                val result = (target as PlayerSurfaceSwipeGesturesState).animator.attach(modifier, composer, bits and 0xe)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                return result
            }
            6 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val bits = (p3 as Number).toInt()
                // This body has the same shape as kind 5, but it uses the zoom state's animator.
                composer.startReplaceGroup(1888966462)
                if (isTraceInProgress()) {
                    traceEventStart(1888966462, bits, -1, "ru.renritec.player.ui.gestures.common.zoom.playerSurfaceZoomGesturesAnimatedContainer.<anonymous> (PlayerZoomMotionSurfaceZoomGestures.kt:138)")
                }
                val result = (target as PlayerSurfaceZoomGesturesState).animator.attach(modifier, composer, bits and 0xe)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                return result
            }
            7 -> {
                (p1 as Color).value
                val composer = p2 as Composer
                val bits = (p3 as Number).toInt()
                // The Color is only cast, so bits 0 and 4 alone decide whether the body may skip.
                if (composer.shouldExecute((bits and 0x11) != 16, bits and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1123224187, bits, -1, "androidx.compose.foundation.text.contextmenu.internal.TextContextMenuHelperApi28.textClassificationItem.<anonymous>.<anonymous> (DefaultTextContextMenuDropdownProvider.android.kt:247)")
                    }
                    val drawable = target as Drawable
                    // The Drawable target is drawn through the shared TextContextMenuIcons
                    // instance.
                    TextContextMenuIcons.instance.drawableIcon(drawable, composer, 48)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                (p1 as Color).value
                val composer = p2 as Composer
                val bits = (p3 as Number).toInt()
                if (composer.shouldExecute((bits and 0x11) != 16, bits and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1261173016, bits, -1, "androidx.compose.foundation.text.contextmenu.internal.TextContextMenuHelperApi28.textClassificationItem.<anonymous> (DefaultTextContextMenuDropdownProvider.android.kt:257)")
                    }
                    // The icon is read from the RemoteAction target each time the body runs, so it
                    // always shows the action's current icon.
                    val icon = (target as RemoteAction).icon
                    TextContextMenuIcons.instance.platformIcon(icon, composer, 48)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                // This body mirrors kind 0, but the target is a ToggleableAppBarItem and the
                // tooltip lambda is built from it.
                val scope = p1 as TooltipScope
                val composer = p2 as Composer
                var bits = (p3 as Number).toInt()
                if ((bits and 6) == 0) {
                    val changed = if ((bits and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)
                    bits = bits or (if (changed) 4 else 2)
                }
                // Bits 0x12 may skip and bits 0x14 forces the body to run, the same as in kind 0.
                if (composer.shouldExecute((bits and 0x13) != 18, bits and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1965247803, bits, -1, "androidx.compose.material3.ToggleableAppBarItem.AppbarContent.<anonymous> (AppBarDsl.kt:198)")
                    }
                    TooltipKt.PlainTooltip_gv3ox5I(
                        scope, null, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f,
                        ComposableLambdaKt.rememberComposableLambda(
                            2059984663,
                            true,
                            ToggleableItemTooltipLambda(target as ToggleableAppBarItem, 0),
                            composer,
                            54
                        ),
                        composer,
                        (bits and 0xe) or 0x30000000,
                        255
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any kind not listed above, negatives included, lands here, and target must be a
                // Transition whose states are Booleans.
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val bits = (p3 as Number).toInt()
                val transition = target as Transition<*>
                composer.startReplaceGroup(-1498516085)
                if (isTraceInProgress()) {
                    traceEventStart(-1498516085, bits, -1, "androidx.compose.material3.animateTooltip.<anonymous> (Tooltip.kt:1268)")
                }
                // Both specs are read from the current motion scheme on every call: FastSpatial
                // for scale and FastEffects for alpha.
                val scaleSpec: FiniteAnimationSpec<Float> = MotionSchemeKt.value(MotionSchemeKeyTokens.FastSpatial, composer, 6)
                val alphaSpec: FiniteAnimationSpec<Float> = MotionSchemeKt.value(MotionSchemeKeyTokens.FastEffects, composer, 6)
                val scaleConverter = Float.VectorConverter
                // Initial values come from currentState and targets from targetState. Each one is
                // computed inside its own replace group, so the groups appear in the same order on
                // every composition.
                val currentScaleVisible = transition.currentState as Boolean
                composer.startReplaceGroup(-1553362193)
                if (isTraceInProgress()) {
                    traceEventStart(-1553362193, 0, -1, "androidx.compose.material3.animateTooltip.<anonymous>.<anonymous> (Tooltip.kt:1275)")
                }
                var targetScale = 0.8f
                var targetAlpha = 1.0f
                // A visible state maps to scale 1.0 and a hidden one to 0.8; for example, going
                // from hidden to shown animates the scale from 0.8 to 1.0.
                val initialScale = if (currentScaleVisible) 1.0f else 0.8f
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                val targetScaleVisible = transition.targetState as Boolean
                composer.startReplaceGroup(-1553362193)
                if (isTraceInProgress()) {
                    traceEventStart(-1553362193, 0, -1, "androidx.compose.material3.animateTooltip.<anonymous>.<anonymous> (Tooltip.kt:1275)")
                }
                // targetScale starts at 0.8 and rises to 1.0 only when the target state is
                // visible.
                if (targetScaleVisible) {
                    targetScale = 1.0f
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                transition.segment
                // This start/end pair encloses no work, but removing it would change the sequence
                // of group keys this body produces.
                composer.startReplaceGroup(386845748)
                if (isTraceInProgress()) {
                    traceEventStart(386845748, 0, -1, "androidx.compose.material3.animateTooltip.<anonymous>.<anonymous> (Tooltip.kt:1272)")
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                // The returned State follows the transition from initialScale to targetScale using
                // scaleSpec, and the label names this animation in tooling.
                val scaleState: State<Float> = TransitionKt.createTransitionAnimation(
                    transition, initialScale, targetScale, scaleSpec, scaleConverter,
                    "tooltip transition: scaling", composer, 196608
                )
                val alphaConverter = Float.VectorConverter
                val currentAlphaVisible = transition.currentState as Boolean
                composer.startReplaceGroup(2073045083)
                if (isTraceInProgress()) {
                    traceEventStart(2073045083, 0, -1, "androidx.compose.material3.animateTooltip.<anonymous>.<anonymous> (Tooltip.kt:1283)")
                }
                // Alpha maps a visible state to 1.0 and a hidden one to 0.0; for example, hiding
                // fades from 1.0 to 0.0 while the scale shrinks to 0.8.
                val initialAlpha = if (currentAlphaVisible) 1.0f else 0.0f
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                val targetAlphaVisible = transition.targetState as Boolean
                composer.startReplaceGroup(2073045083)
                if (isTraceInProgress()) {
                    traceEventStart(2073045083, 0, -1, "androidx.compose.material3.animateTooltip.<anonymous>.<anonymous> (Tooltip.kt:1283)")
                }
                // targetAlpha starts at 1.0 and drops to 0.0 only when the target state is hidden.
                if (!targetAlphaVisible) {
                    targetAlpha = 0.0f
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                transition.segment
                composer.startReplaceGroup(-281714272)
                if (isTraceInProgress()) {
                    traceEventStart(-281714272, 0, -1, "androidx.compose.material3.animateTooltip.<anonymous>.<anonymous> (Tooltip.kt:1280)")
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                val alphaState: State<Float> = TransitionKt.createTransitionAnimation(
                    transition, initialAlpha, targetAlpha, alphaSpec, alphaConverter,
                    "tooltip transition: alpha", composer, 196608
                )
                // Reading both State values during composition recomposes this body on each
                // animation frame. Each frame builds a new graphicsLayer with equal X and Y scale.
                val result = modifier.graphicsLayer(
                    scaleX = scaleState.value,
                    scaleY = scaleState.value,
                    alpha = alphaState.value,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // This closes the outer group opened at the top of the branch and must stay paired
                // with it.
                composer.endReplaceGroup()
                return result
            }
        }
    }
}
