/*
 * Runs one of six callback bodies chosen by kind, with arg0 and arg1 as the values the callback
 * closes over and p1 as the call argument. Kinds 0 and 1 register component callbacks on the
 * application context and return a disposal result. Kind 2 forwards activity creation to lifecycle
 * plugins, kind 3 removes a frame callback, and kind 4 chains a layout node's modifier. Every
 * other kind maps an enter/exit state to an alpha value.
 */
package valvovia

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.`AndroidCompositionLocals_androidKt$obtainImageVectorCache$1$1$invoke$$inlined$onDispose$1`
import androidx.compose.ui.platform.`AndroidCompositionLocals_androidKt$obtainImageVectorCache$callbacks$1$1`
import androidx.compose.ui.platform.`AndroidCompositionLocals_androidKt$obtainResourceIdCache$1$1$invoke$$inlined$onDispose$1`
import androidx.compose.ui.platform.`AndroidCompositionLocals_androidKt$obtainResourceIdCache$callbacks$1$1`
import androidx.compose.ui.platform.AndroidUiDispatcher
import com.segment.analytics.kotlin.android.plugins.AndroidLifecycle
import com.segment.analytics.kotlin.core.platform.Plugin

/**
 * The casts on arg0, arg1 and p1 must match kind, or invoke throws ClassCastException.
 */
class CallbackLambda(
    // selects which callback body invoke() runs
    @JvmField val kind: Int,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
                p1 as DisposableEffectScope
                val context = arg0 as Context
                val callbacks = arg1 as `AndroidCompositionLocals_androidKt$obtainImageVectorCache$callbacks$1$1`
                context.applicationContext.registerComponentCallbacks(callbacks)
                // The result is built from the same context and callbacks instance that was just
                // registered, so the effect's result refers to exactly what this branch added.
                `AndroidCompositionLocals_androidKt$obtainImageVectorCache$1$1$invoke$$inlined$onDispose$1`(context, callbacks)
            }
        1 -> {
                p1 as DisposableEffectScope
                val context = arg0 as Context
                val callbacks = arg1 as `AndroidCompositionLocals_androidKt$obtainResourceIdCache$callbacks$1$1`
                context.applicationContext.registerComponentCallbacks(callbacks)
                `AndroidCompositionLocals_androidKt$obtainResourceIdCache$1$1$invoke$$inlined$onDispose$1`(context, callbacks)
            }
        2 -> {
                val plugin = p1 as Plugin
                // Plugins that are not AndroidLifecycle are skipped, but the branch still returns
                // Unit.
                if (plugin is AndroidLifecycle) plugin.onActivityCreated(arg0 as Activity, arg1 as Bundle?)
                Unit
            }
        3 -> {
                // The throwable is only type-checked: the frame callback is removed whether the
                // job completed normally or failed.
                p1 as Throwable?
                (arg0 as AndroidUiDispatcher).removeFrameCallback(arg1 as FrameCallbackResumer)
                Unit
            }
        4 -> {
                (arg0 as LayoutNode).modifier = (p1 as Modifier).then(arg1 as Modifier)
                Unit
            }
        else -> when (p1 as EnterExitState) {
                EnterExitState.Visible -> 1.0f
                // Without a fade, PreEnter falls back to fully opaque. For example, an enter fade
                // with alpha 0.3 yields 0.3 here, while Visible always yields 1.0.
                EnterExitState.PreEnter -> (arg0 as EnterTransition).data.fade?.alpha ?: 1.0f
                EnterExitState.PostExit -> (arg1 as ExitTransition).data.fade?.alpha ?: 1.0f
            }
    }
}
