/*
 * Packs many one-argument callbacks into one class: the constructor fixes a target and a kind, and
 * invoke casts both the argument and target to the types that kind expects before acting. Kinds 0
 * to 18 have their own branches and any other kind treats target as a VectorComponent. The class
 * keeps no state beyond these two values, so one instance always does the same work.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.ComposeUiFlags
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.d_2
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.GroupComponent
import androidx.compose.ui.graphics.vector.VNode
import androidx.compose.ui.graphics.vector.VectorComponent
import androidx.compose.ui.layout.RulerScope
import androidx.compose.ui.layout.provideWindowInsetsRulers
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.DisposableSaveableStateRegistry
import androidx.compose.ui.platform.GlobalSnapshotManager
import androidx.compose.ui.platform.GraphicsLayerOwnerLayer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.Density
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import androidx.datastore.core.MultiProcessCoordinator
import androidx.navigation.NavController
import androidx.navigation.compose.createNavController
import com.segment.analytics.kotlin.core.Analytics
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Single-argument callback whose behaviour on [target] is selected by [kind].
 */
class DispatchLambda3(target: Any?, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Its runtime type must match what the chosen kind casts it to; a mismatch throws
     * ClassCastException only when invoke runs.
     */
    val target = target

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any?): Any? = when (kind) {
        0 -> {
            // Writes fixed diagnostic keys; for example flushAt 20, flushInterval 30 and two flush
            // policies give the flush entry "at:20 int:30 pol:2".
            val map = arg0 as MutableMap<String, Any?>
            map["message"] = "configured"
            val analytics = target as Analytics
            map["apihost"] = analytics.configuration.apiHost
            map["cdnhost"] = analytics.configuration.cdnHost
            map["flush"] = "at:" + analytics.configuration.flushAt + " int:" +
                analytics.configuration.flushInterval + " pol:" +
                analytics.configuration.flushPolicies.size
            map["config"] = "seg:" + analytics.configuration.autoAddSegmentDestination
            Unit
        }
        1 -> {
            val scope = arg0 as RulerScope
            val holder = target as WindowInsetsHolder2
            // Rulers are only provided once insets have been dispatched at least once.
            if (holder.composeView.insetsListener.generation.intValue > 0 &&
                ComposeUiFlags.areWindowInsetsRulersEnabled
            ) {
                scope.provideWindowInsetsRulers(holder)
            }
            Unit
        }
        2 -> {
            (target as AndroidComposeView).focusOwner.moveFocus(arg0 as FocusDirection, false)
            Unit
        }
        3 -> {
            val registry = target as DisposableSaveableStateRegistry
            (arg0 as DisposableEffectScope).onDispose { registry.dispose() }
        }
        4 -> {
            (target as LayoutNode).density = arg0 as Density
            Unit
        }
        5 -> {
            val rect = arg0 as Rect
            val node = target as RectHandlerNode
            // Nodes that are not attached launch nothing; otherwise the rect goes to a
            // DispatchSuspendLambda of kind 7 on the node's scope.
            if (node.isAttached) {
                node.coroutineScope.launch(
                    block = DispatchSuspendLambda(node, rect, null, 7) as suspend CoroutineScope.() -> Unit
                )
            }
            Unit
        }
        6 -> {
            (arg0 as GraphicsLayerScope).alpha = ((target as State<*>).value as Number).toFloat()
            Unit
        }
        7 -> {
            val error = arg0 as Throwable?
            val dataStore = target as DataStoreImpl<Any?>
            // With a null error the Final step is skipped and only the close check runs.
            if (error != null) {
                dataStore.h.tryUpdate(Final(error))
            }
            if (dataStore.j.isInitialized()) {
                dataStore.storageConnection.close()
            }
            Unit
        }
        8 -> {
            // Only the call that flips the flag from false to true sends, so calls while it is
            // already true enqueue nothing; trySend never suspends.
            if (GlobalSnapshotManager.b.compareAndSet(false, true)) {
                (target as Channel<Unit>).trySend(Unit)
            }
            Unit
        }
        9 -> {
            val scope = arg0 as DrawScope
            val layer = target as GraphicsLayer
            val path = layer.l
            // Clipping with Intersect needs all three conditions; if any fails, the same b call
            // draws unclipped.
            if (layer.n && layer.clip && path != null) {
                scope.clipPath(path, ClipOp.Intersect) {
                    layer.b(this)
                }
            } else {
                layer.b(scope)
            }
            Unit
        }
        10 -> {
            val scope = arg0 as DrawScope
            val layer = target as GraphicsLayerOwnerLayer
            val canvas = scope.drawContext.canvas
            // When e is null nothing is drawn.
            layer.e?.invoke(canvas, scope.drawContext.graphicsLayer)
            Unit
        }
        11 -> {
            val node = arg0 as VNode
            val group = target as GroupComponent
            // The listener, if set, runs after b with the same node; a null listener is skipped.
            group.b(node)
            group.invalidateListener?.invoke(node)
            Unit
        }
        12 -> {
            // Every call builds a new coordinator from the scope's context and the given file.
            MultiProcessCoordinator((target as CoroutineScope).coroutineContext, arg0 as File)
        }
        13 -> {
            val controller: NavController = createNavController(target as Context)
            // The bundle may be null; the controller created just before is returned either way.
            controller.restoreState(arg0 as Bundle?)
            controller
        }
        14 -> {
            with(target as Painter) {
                (arg0 as DrawScope).onDraw()
            }
            Unit
        }
        15 -> {
            (arg0 as SemanticsPropertyReceiver).role = target as Role
            Unit
        }
        16 -> {
            (arg0 as SemanticsPropertyReceiver).contentDescription = target as String
            Unit
        }
        17 -> {
            val list = arg0 as MutableList<Float>
            // A null value leaves the list unchanged and yields false; 0.5f is appended and yields
            // true.
            val value = (target as () -> Float?).invoke()
            if (value == null) {
                false
            } else {
                list.add(value)
                true
            }
        }
        18 -> {
            val scope = arg0 as GraphicsLayerScope
            val layerProperties = target as d_2
            // All nineteen fields of layerProperties are copied into the scope on every call,
            // overwriting any earlier values.
            scope.scaleX = layerProperties.r
            scope.scaleY = layerProperties.s
            scope.alpha = layerProperties.t
            scope.translationX = layerProperties.u
            scope.translationY = layerProperties.v
            scope.shadowElevation = layerProperties.w
            scope.rotationX = layerProperties.x
            scope.rotationY = layerProperties.y
            scope.rotationZ = layerProperties.z
            scope.cameraDistance = layerProperties.A
            scope.transformOrigin = layerProperties.B
            scope.shape = layerProperties.C
            scope.clip = layerProperties.D
            scope.renderEffect = layerProperties.E
            scope.ambientShadowColor = layerProperties.F
            scope.spotShadowColor = layerProperties.G
            scope.compositingStrategy = layerProperties.H
            scope.blendMode = layerProperties.I
            scope.colorFilter = layerProperties.J
            Unit
        }
        else -> {
            (target as VectorComponent).doInvalidate()
            Unit
        }
    }
}
