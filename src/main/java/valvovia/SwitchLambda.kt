/*
 * Bundles many small callbacks in one function object. kind picks the branch, receiver and
 * argument are cast to the types that branch needs, and p is the call's input. Branches cover view
 * binding inflation, typeface resolution and caching, and registering Compose transitions and
 * animations with matching onDispose handles. Others cover lazy grid line and item measuring,
 * saveable state holders, modifier node placement, a Preference insert, recording a composition
 * write, and sending VPN state to a producer scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import android.content.Context
import android.content.res.TypedArray
import android.net.NetworkCapabilities
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.`InfiniteTransitionKt$animateValue$lambda$2$0$$inlined$onDispose$1`
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.`Transition$animateTo$lambda$2$0$$inlined$onDispose$1`
import androidx.compose.animation.core.`TransitionKt$createChildTransitionInternal$lambda$1$0$$inlined$onDispose$1`
import androidx.compose.animation.core.`TransitionKt$createDeferredAnimation$lambda$1$0$$inlined$onDispose$1`
import androidx.compose.animation.core.`TransitionKt$createTransitionAnimation$lambda$1$0$$inlined$onDispose$1`
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItemProvider
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.foundation.lazy.layout.`LazySaveableStateHolder$SaveableStateProvider$lambda$0$0$$inlined$onDispose$1`
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.viewbinding.R
import androidx.fragment.app.Fragment
import androidx.sqlite.SQLiteConnection
import androidx.viewbinding.ViewBinding
import androidx.work.impl.model.Preference
import androidx.work.impl.model.PreferenceDao_Impl

import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.channels.ProducerScope

import one.premier.core.vpn.impl.data.VpnRepositoryImpl

// Runs one of several merged lambdas, chosen by [kind]
public class SwitchLambda(val kind: Int, val receiver: Any?, val argument: Any?) : (Any?) -> Any? {
    /**
     * Each branch returns its own kind of result (a View, a typeface, a list, a measured item, an
     * onDispose handle, a holder or Unit), so a caller must know which kind it built.
     */
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                // Case 0 inflates a ViewBinding. The fragment's inflater is used when receiver is
                // a fragment; otherwise an inflater is made from the Context p.
                val instance = receiver as Fragment?
                val inflate = argument as Function3<LayoutInflater, ViewGroup, Boolean, *>
                val it = p as Context
                val inflater = instance?.layoutInflater ?: LayoutInflater.from(it)
                // A fresh FrameLayout is passed as parent with attach set to false, so the root
                // can take layout params from it without being added to it.
                val binding = inflate.invoke(inflater, FrameLayout(it), false) as ViewBinding
                val root = binding.root
                // Tagging the root with its binding under R.id.binding_reference lets code that
                // holds only the view get the binding back.
                root.setTag(R.id.binding_reference, binding)
                root
            }
            1 -> {
                val resolver = receiver as FontFamilyResolverImpl
                val typefaceRequest = argument as TypefaceRequest
                val finalExceptionHandler = p as (TypefaceResult.Immutable) -> Unit
                val typefaceAdapter = resolver.d
                val platformFontLoader = resolver.a
                val asyncTypefaceCache = resolver.f
                // Case 1 tries the request through the typefaceAdapter local first and then
                // through resolver.e; it throws only when both return null.
                typefaceAdapter.resolve(typefaceRequest, platformFontLoader, finalExceptionHandler, asyncTypefaceCache)
                    ?: resolver.e.resolve(typefaceRequest, platformFontLoader, finalExceptionHandler, asyncTypefaceCache)
                    ?: throw IllegalStateException("Could not load font")
            }
            2 -> {
                val invokeOnTimeout = receiver as HandlerContext
                val runnableToRemove = argument as io.sentry.m0
                // Case 2 cancels the runnable passed as argument by calling removeCallbacks with
                // it, and returns Unit.
                invokeOnTimeout.b.removeCallbacks(runnableToRemove)
                Unit
            }
            3 -> {
                val infiniteTransition = receiver as InfiniteTransition
                val infiniteAnim = argument as InfiniteTransition.TransitionAnimationState<*, *>
                // Cases 3, 14 and 16 share one pattern: add the child animation or transition to
                // its parent, then return the onDispose handle built from the same pair.
                infiniteTransition.addAnimation(infiniteAnim)
                `InfiniteTransitionKt$animateValue$lambda$2$0$$inlined$onDispose$1`(infiniteTransition, infiniteAnim)
            }
            4 -> {
                val spanLayoutProvider = receiver as LazyGridSpanLayoutProvider
                val measuredLineProvider = argument as LazyGridMeasuredLineProvider
                // Case 4 pairs each item on grid line p with its child constraints. The offset
                // grows by each span, so spans 2 and 1 starting at item 5 give (5, offset 0, span
                // 2) and then (6, offset 2, span 1).
                val line = spanLayoutProvider.getLineConfiguration(p as Int)
                var currentIndex = line.firstItemIndex
                val destination = ArrayList<Pair<Int, Constraints>>(line.spans.size)
                val spans = line.spans
                var currentFirstMainAxisOffset = 0
                for (index in 0 until spans.size) {
                    val currentLineSpan = spans[index].currentLineSpan
                    destination.add(
                        currentIndex to measuredLineProvider.childConstraints(currentFirstMainAxisOffset, currentLineSpan)
                    )
                    currentIndex++
                    currentFirstMainAxisOffset += currentLineSpan
                }
                destination
            }
            5 -> {
                val lineProvider = receiver as LazyGridMeasuredLineProvider
                val itemProvider = argument as LazyGridMeasuredItemProvider
                val index = p as Int
                val measuredSpan = lineProvider.spanOf(index)
                // Case 5 measures item p by itself, using its span and the constraints at offset
                // 0.
                itemProvider.getAndMeasure(index, 0, measuredSpan, lineProvider.childConstraints(0, measuredSpan))
            }
            6 -> {
                val holder = receiver as SaveableStateHolder2
                val key = argument
                // Case 6 removes key from composedKeys before returning the onDispose handle for
                // the holder and that key.
                holder.composedKeys.minusAssign(key)
                `LazySaveableStateHolder$SaveableStateProvider$lambda$0$0$$inlined$onDispose$1`(holder, key)
            }
            7 -> {
                val parentRegistry = receiver as SaveableStateRegistry
                val saveableStateHolder = argument as SaveableStateHolder
                val restored = p as Map<String, List<Any?>>
                // Case 7 builds a SaveableStateHolder2 from the parent registry, the map restored
                // in p and the wrapped holder.
                SaveableStateHolder2(parentRegistry, restored, saveableStateHolder)
            }
            8 -> {
                val aspectNode = receiver as AspectLayoutModifierNode
                val placeable = argument as Placeable
                val placementScope = p as Placeable.PlacementScope
                with(placementScope) {
                    // When enabled, placeRelative mirrors x in right-to-left layouts, while place
                    // uses the position as is; fraction and offset are rounded to whole pixels by
                    // the scope's density.
                    if (aspectNode.enabled) {
                        placeable.placeRelative(aspectNode.fraction.roundToPx(), aspectNode.offset.roundToPx())
                    } else {
                        placeable.place(aspectNode.fraction.roundToPx(), aspectNode.offset.roundToPx())
                    }
                }
                Unit
            }
            9 -> {
                val offsetNode = receiver as OffsetLayoutModifierNode
                val placeable = argument as Placeable
                val placementScope = p as Placeable.PlacementScope
                with(placementScope) {
                    // Case 9 places the same way with x and y, mirroring only when rtlAware is
                    // set.
                    if (offsetNode.rtlAware) {
                        placeable.placeRelative(offsetNode.x.roundToPx(), offsetNode.y.roundToPx())
                    } else {
                        placeable.place(offsetNode.x.roundToPx(), offsetNode.y.roundToPx())
                    }
                }
                Unit
            }
            10 -> {
                val dao = receiver as PreferenceDao_Impl
                val entity = argument as Preference
                val connection = p as SQLiteConnection
                // Case 10 inserts the Preference through dao.b on the connection given as p.
                dao.b.insert(connection, entity)
                Unit
            }
            11 -> ProcessingLargeView.applyAttributes(receiver as Context, argument as ProcessingLargeView, p as TypedArray)
            12 -> {
                val recomposer = receiver as ControlledComposition
                val abandoning = argument as MutableScatterSet<Any>?
                val instance = p as Any
                // Case 12 records the write on the composition and also adds the value to
                // abandoning when that set is not null.
                recomposer.recordWriteOf(instance)
                abandoning?.add(instance)
                Unit
            }
            13 -> {
                val coroutineScope = receiver as CoroutineScope
                val transition = argument as Transition<*>
                // UNDISPATCHED runs the animateTo block at once on the current thread up to its
                // first suspension, before the onDispose handle is returned.
                coroutineScope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = TransitionAnimateToLambda(transition, null) as suspend CoroutineScope.() -> Unit,
                )
                `Transition$animateTo$lambda$2$0$$inlined$onDispose$1`()
            }
            14 -> {
                val parent = receiver as Transition<Any?>
                val transition = argument as Transition<*>
                parent.addTransition(transition)
                `TransitionKt$createChildTransitionInternal$lambda$1$0$$inlined$onDispose$1`(parent, transition)
            }
            15 -> {
                val transition = receiver as Transition<Any?>
                val asState = argument as Transition<Any?>.DeferredAnimation<*, *>
                // Case 15 only builds the onDispose handle, with nothing added beforehand.
                `TransitionKt$createDeferredAnimation$lambda$1$0$$inlined$onDispose$1`(transition, asState)
            }
            16 -> {
                val transition = receiver as Transition<Any?>
                val anim = argument as Transition<Any?>.TransitionAnimationState<*, *>
                transition.addAnimation(anim)
                `TransitionKt$createTransitionAnimation$lambda$1$0$$inlined$onDispose$1`(transition, anim)
            }
            17 -> {
                val cache = receiver as TypefaceRequestCache
                val lookupKey = argument as TypefaceRequest
                val result = p as TypefaceResult
                // Case 17 updates cache.b while holding cache.a's monitor. A cacheable result is
                // stored for the key, and a non-cacheable one removes any earlier entry.
                synchronized(cache.a) {
                    if (result.cacheable) {
                        cache.b.put(lookupKey, result)
                    } else {
                        cache.b.remove(lookupKey)
                    }
                }
                Unit
            }
            else -> {
                (receiver as ProducerScope<Any?>)
                    .trySend((argument as VpnRepositoryImpl).getVpnState(p as NetworkCapabilities))
                // Any kind above 17 ends here: the VPN state for capabilities p is sent with
                // trySend, which never suspends, and its result is not checked.
                Unit
            }
        }
    }
}
