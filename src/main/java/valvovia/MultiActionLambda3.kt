/*
 * Packs thirty small callbacks for Compose, Segment, DataStore and kotlinx.serialization into one
 * Function1. invoke casts its argument to the type the chosen kind expects, so a wrong argument
 * type throws ClassCastException. The companion holds one shared instance for each kind from 0 to
 * 29. Any kind above 28 falls into the LayoutNode branch. Several kinds return Unit without
 * acting, and kind 9 returns its argument unchanged.
 */
package valvovia

// Function1 whose action is selected by [kind]; the shared instances live in the companion.
internal class MultiActionLambda3(private val kind: Int) : Function1<Any?, Any?> {
    /**
     * Return types differ by kind. Some branches yield a value: a Context or null, a Boolean, a
     * vector, a coordinator or the argument itself. The rest yield Unit, so callers must know
     * which kind they hold.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kinds 0 and 24 share this body. It peels one level of ContextWrapper, and any other
        // Context yields null.
        0 -> (p1 as android.content.Context).let { if (it is android.content.ContextWrapper) it.baseContext else null }
        // Only EventPlugin instances are flushed; other plugins are left alone, and Unit is
        // returned either way.
        1 -> (p1 as com.segment.analytics.kotlin.core.platform.Plugin).let { if (it is com.segment.analytics.kotlin.core.platform.EventPlugin) it.flush() }
        2 -> p1 as androidx.compose.ui.text.input.PlatformTextInputService
        // The configuration value is read and discarded; only the Resources from LocalContext are
        // returned.
        3 -> (p1 as androidx.compose.runtime.CompositionLocalAccessorScope).run { androidx.compose.ui.platform.LocalConfiguration.currentValue; androidx.compose.ui.platform.LocalContext.currentValue.resources }
        4 -> androidx.compose.ui.semantics.isAccessibilityIgnoredLink(p1 as androidx.compose.ui.semantics.SemanticsNode)
        // runUpdate is wrapped in FunctionRunnable with kind 1 and posted to the view's handler,
        // so it runs later rather than inside this call.
        5 -> (p1 as androidx.compose.ui.viewinterop.AndroidViewHolder).let { it.handler.post(FunctionRunnable(it.runUpdate, 1)); Unit }
        6 -> (p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver).let { }
        7 -> (p1 as android.view.View).let { }
        // Kind 8 only casts to Boolean. Kind 9 returns the argument as it is, null included.
        8 -> p1 as java.lang.Boolean
        9 -> p1
        10 -> (p1 as androidx.compose.ui.graphics.Matrix).let { }
        // p1 must not be null here, or the !! throws NullPointerException.
        11 -> androidx.compose.ui.platform.a(p1!!)
        // Kinds 12 and 13 are inverses. A TransformOrigin with pivots (0.5, 0.5) becomes
        // AnimationVector2D(0.5, 0.5), and that vector maps back to the same origin.
        12 -> (p1 as androidx.compose.ui.graphics.TransformOrigin).let { origin ->
            androidx.compose.animation.core.AnimationVector2D(
                origin.pivotFractionX,
                origin.pivotFractionY
            )
        }
        13 -> (p1 as androidx.compose.animation.core.AnimationVector2D).let { a2 -> androidx.compose.ui.graphics.TransformOrigin(a2.v1, a2.v2) }
        // Always maps to a zero size.
        14 -> (p1 as androidx.compose.ui.unit.IntSize).let {
            androidx.compose.ui.unit.IntSize(0, 0)
        }
        15 -> androidx.datastore.core.createSingleProcessCoordinator(p1 as java.io.File)
        16 -> (p1 as androidx.compose.ui.graphics.drawscope.DrawScope).let { }
        17 -> (p1 as androidx.compose.ui.platform.InspectorInfo).let { }
        // Kind 18 only sets encodeDefaults, while kind 19 only sets ignoreUnknownKeys and
        // isLenient. The two do not overlap, so a builder needing all three flags must be passed
        // through both.
        18 -> (p1 as kotlinx.serialization.json.JsonBuilder).let { li -> li.encodeDefaults = (true) }
        19 -> (p1 as kotlinx.serialization.json.JsonBuilder).let { li -> li.ignoreUnknownKeys = (true); li.isLenient = (true) }
        // Rulers are captured only while the owner scope is still valid; a stale scope is skipped.
        20 -> (p1 as PlaceableOwnerScope).let { if (it.isValidOwnerScope) it.placeable.captureRulersIfNeeded(it) }
        21 -> (p1 as androidx.compose.ui.node.AlignmentLinesOwner).let { apininternalbridge -> apininternalbridge.alignmentLines.usedDuringParentLayout = false }
        // Kind 22 copies the current usedDuringParentLayout into previousUsedDuringParentLayout.
        // It must run before kind 21 clears that flag, or the copy records false.
        22 -> (p1 as androidx.compose.ui.node.AlignmentLinesOwner).let { apininternalbridge -> apininternalbridge.alignmentLines.previousUsedDuringParentLayout = apininternalbridge.alignmentLines.usedDuringParentLayout }
        23 -> (p1 as androidx.compose.ui.node.AlignmentLinesOwner).let { apininternalbridge -> apininternalbridge.alignmentLines.usedDuringParentMeasurement = false }
        24 -> (p1 as android.content.Context).let { if (it is android.content.ContextWrapper) it.baseContext else null }
        // With no layer on the coordinator, nothing happens.
        25 -> (p1 as androidx.compose.ui.node.NodeCoordinator).let { ertil3 -> ertil3.layer?.invalidate(); Unit }
        26 -> (p1 as androidx.compose.ui.node.NodeCoordinator).let { coordinator ->
            val layoutNode = coordinator.layoutNode
            // The call on the coordinator runs only while its owner scope is valid. Any Throwable
            // from it is passed to the LayoutNode's rethrowWithComposeStackTrace.
            try {
                if (coordinator.isValidOwnerScope) {
                    coordinator.p(true)
                }
            } catch (e: Throwable) {
                layoutNode.rethrowWithComposeStackTrace(e)
            }
        }
        27 -> (p1 as androidx.compose.ui.node.ObserverNodeOwnerScope).let { if (it.isValidOwnerScope) it.observerNode.onObservedReadsChanged() }
        // Returns true once the scope is no longer valid, and false while it still is.
        28 -> !(p1 as androidx.compose.ui.node.OwnerScope).isValidOwnerScope
        else -> (p1 as androidx.compose.ui.node.LayoutNode).let {
            // Kind 29 and any larger kind land here. Relayout is requested only for a node that is
            // still a valid owner scope.
            if (it.isValidOwnerScope) it.requestRelayout()
        }
    }

    /**
     * Callers use these shared instances; the number each passes is the kind matched in invoke.
     * Instances hold no state besides that kind.
     */
    companion object {
        val ContextBaseUnwrap = MultiActionLambda3(0)
        val PluginFlush = MultiActionLambda3(1)
        val TextInputService = MultiActionLambda3(2)
        val ConfigResources = MultiActionLambda3(3)
        val AccessibilityIgnore = MultiActionLambda3(4)
        val HandlerRunUpdate = MultiActionLambda3(5)
        val ReceiverNoop = MultiActionLambda3(6)
        val ViewNoop = MultiActionLambda3(7)
        val BooleanIdentity = MultiActionLambda3(8)
        val NoOpBreak = MultiActionLambda3(9)
        val MatrixUnbox = MultiActionLambda3(10)
        val SaveableRegistry = MultiActionLambda3(11)
        val TransformOriginToVector = MultiActionLambda3(12)
        val VectorToTransformOrigin = MultiActionLambda3(13)
        val IntSizeUnbox = MultiActionLambda3(14)
        val CreateProcessCoordinator = MultiActionLambda3(15)
        val DrawScopeNoop = MultiActionLambda3(16)
        val InspectorNoop = MultiActionLambda3(17)
        val JsonEncodeDefaults = MultiActionLambda3(18)
        val JsonLenient = MultiActionLambda3(19)
        val CaptureRulers = MultiActionLambda3(20)
        val ResetParentLayout = MultiActionLambda3(21)
        val CopyPreviousLayout = MultiActionLambda3(22)
        val ResetMeasurement = MultiActionLambda3(23)
        val UnwrapContextAlt = MultiActionLambda3(24)
        val InvalidateLayer = MultiActionLambda3(25)
        val PlaceCoordinator = MultiActionLambda3(26)
        val NotifyObservedReads = MultiActionLambda3(27)
        val NotValidOwner = MultiActionLambda3(28)
        val RequestRelayout = MultiActionLambda3(29)
    }
}
