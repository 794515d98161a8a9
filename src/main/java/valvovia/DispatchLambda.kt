/*
 * Packs many unrelated one-argument callbacks into one class. The constructor captures a receiver
 * object and an integer type. Each invoke call casts both the receiver and the argument to
 * whatever the branch for that type expects, then runs that branch. Types 0 to 28 have their own
 * branches, and any other type falls to the layout-bounds visibility check. The caller must pair
 * each type with a receiver and an argument of the classes that branch casts to, or invoke throws
 * on the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import android.app.AlertDialog
import android.content.Context
import android.content.res.Resources
import android.os.CancellationSignal
import android.view.View
import androidx.arch.core.util.Function
import androidx.collection.IntObjectMap
import androidx.collection.ObjectList
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusRestorerNode
import androidx.compose.ui.focus.saveFocusedChild
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.layout.LayoutBoundsNode
import androidx.compose.ui.node.WeakReference
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import androidx.compose.ui.platform.isScreenReaderFocusable
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.spatial.RelativeLayoutBounds
import androidx.compose.ui.text.input.NullableInputConnectionWrapper
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.carousel.CarouselSwipeableState
import androidx.core.view.ViewCompat
import androidx.paging.AccessorState
import androidx.paging.CachedPageEventFlow
import androidx.paging.LoadType
import coil.disk.DiskLruCache
import com.airbnb.lottie.value.LottieFrameInfo
import com.google.accompanist.permissions.MutablePermissionState
import com.google.common.util.concurrent.ListenableFuture
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import me.onebone.toolbar.CollapsingToolbarState
import ru.valvoro.tvis.R

public class DispatchLambda(
  private val receiver: Any,
  private val type: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Every branch returns directly, so the matched branch's value is the whole result; branches
     * that only cause side effects return Unit.
     */
    public override operator fun invoke(value: Any?): Any? {
      when (type) {
            // True when the pending paging request's loadType is the same as the captured
            // LoadType.
            0 -> return (value as AccessorState.PendingRequest<*, *>).loadType == receiver as LoadType
            1 -> {
              val listener = value as Function1<*, *>
              // Shows a two-button dialog in the captured Context; both buttons wrap the same
              // listener and are told apart by the codes 0 and 2.
              AlertDialog.Builder(receiver as Context)
                .setTitle(R.string.go_to_ad_site)
                .setPositiveButton(R.string.ad_dialog_positive, DialogClickListener3(listener, 0))
                .setNegativeButton(R.string.ad_dialog_negative, DialogClickListener3(listener, 2))
                .create()
                .show()
              return Unit
            }
            2 -> {
              val parameters = value as MutableMap<String, Any?>
              // Writes into the caller's map in place, overwriting any earlier values under
              // "error" and "message".
              parameters["error"] = (receiver as Throwable).toString()
              parameters["message"] = "Exception in Analytics Scope"
              return Unit
            }
            3 -> {
              val childScope = value as CoroutineScope
              val view = receiver as AndroidComposeView
              // The session is built from the view's own text input service and bound to the child
              // coroutine scope passed in.
              return AndroidPlatformTextInputSession(view, view.textInputService, childScope)
            }
            4 -> {
              val node = value as SemanticsNode
              // True when the map has an entry keyed by this semantics node's id.
              return (receiver as IntObjectMap<*>).containsKey(node.id)
            }
            5 -> return isScreenReaderFocusable(value as SemanticsNode, receiver as Resources)
            6 -> {
              (value as SemanticsPropertyReceiver).contentType = receiver as ContentType
              return Unit
            }
            7 -> {
              // LinkedHashSet keeps insertion order, and re-adding an existing name leaves both
              // the set and its order unchanged.
              val name = value as String
              (receiver as LinkedHashSet<String>).add(name)
              return Unit
            }
            // tryEmit does not suspend; its Boolean result is ignored.
            8 -> {
              (receiver as CachedPageEventFlow<*>).b.tryEmit(null)
              return Unit
            }
            9 -> {
              val delta = (value as Number).toFloat()
              val state = receiver as CarouselSwipeableState<*>
              // g holds the raw, unclamped position, so each drag adds to it rather than to the
              // shown value. With g = 90, delta = 20 and bounds 0..100, target = 110, clamped =
              // 100, overflow = 10, and f and g become 10 and 110.
              val target = state.g.floatValue + delta
              val clamped = target.coerceIn(state.minBound, state.maxBound)
              val overflow = target - clamped
              val resistance = state.resistance
              // Without a resistance config, the part past the bound is dropped and e stops
              // exactly at the bound.
              val resistanceDelta = resistance?.computeResistance(overflow) ?: 0.0F
              state.e.floatValue = clamped + resistanceDelta
              state.f.floatValue = overflow
              state.g.floatValue = target
              return Unit
            }
            10 -> {
              val delta = (value as Number).toFloat()
              val toolbarState = receiver as CollapsingToolbarState
              val disallowedDelta: Float
              // The delta is limited so height stays between minHeight and maxHeight. With height
              // 100, minHeight 50 and delta -80, max(-50, -80) gives -50.
              if (delta < 0.0F) {
               disallowedDelta = max(toolbarState.minHeight.toFloat() - toolbarState.height, delta)
              } else {
               disallowedDelta = min(toolbarState.maxHeight.toFloat() - toolbarState.height, delta)
              }
              val accumulated = toolbarState.e + disallowedDelta
              // toInt truncates toward zero, and the fraction is carried in e for the next call.
              // With e = 0.3 and disallowedDelta = 2.9, accumulated is 3.2, so height grows by 3
              // and e becomes about 0.2.
              val wholePixels = accumulated.toInt()
              if (abs(accumulated) > 0.0F) {
               toolbarState.height = toolbarState.height + wholePixels
               toolbarState.e = accumulated - wholePixels
              }
              // Returns the limited delta, fraction included, not the whole pixels actually added
              // to height.
              return disallowedDelta
            }
            11 -> {
              // Components are clamped to the Oklab ranges before conversion.
              val vector = value as AnimationVector4D
              val lightness = vector.v2.coerceIn(0.0F, 1.0F)
              val greenRed = vector.v3.coerceIn(-0.5F, 0.5F)
              val blueYellow = vector.v4.coerceIn(-0.5F, 0.5F)
              // Alpha is read from v1, so the vector is laid out as alpha, L, a, b.
              val alpha = vector.v1.coerceIn(0.0F, 1.0F)
              // The color is built in Oklab, then converted into the captured target color space.
              return Color(lightness, greenRed, blueYellow, alpha, ColorSpaces.Oklab).convert(receiver as ColorSpace)
            }
            12 -> {
              // A null argument leaves the signal untouched.
              if (value != null) {
                  (receiver as CancellationSignal).cancel()
              }
              return Unit
            }
            // True while the given state differs from the transition's target state.
            13 -> return value != (receiver as Transition<*>).targetState
            14 -> {
              val list = value as List<*>
              val function = receiver as Function<Any?, Any?>
              // Builds a new list in the same order; an empty list gives an empty list.
              return list.map { function.apply(it) }
            }
            15 -> {
              val entry = value as Map.Entry<*, *>
              // getTransitionName returns null for a view without one, which matches only if the
              // collection holds null.
              val transitionName = ViewCompat.getTransitionName(entry.value as View)
              return (receiver as Collection<String?>).contains(transitionName)
            }
            16 -> {
              (receiver as DiskLruCache).p = true
              return Unit
            }
            17 -> {
              (receiver as FocusRestorerNode).saveFocusedChild()
              return Unit
            }
            18 -> {
              val wrapperInputConnection = value as NullableInputConnectionWrapper
              // The wrapper's delegate is disposed before the lookup, whether or not the wrapper
              // is found.
              wrapperInputConnection.disposeDelegate()
              val session = receiver as TextInputScope
              val connections = session.connections
              val content = connections.content
              val size = connections.size
              var index = 0
              // Linear search for the first weak reference whose referent equals the wrapper;
              // index ends at -1 when none does.
              while (true) {
                if (index >= size) {
                  index = -1
                  break
                }
                // A cleared reference yields null and never matches the non-null wrapper.
                val reference: Any? = (content[index] as WeakReference<*>?)?.get()
                if (reference == wrapperInputConnection) {
                  break
                }
                index++
              }
              if (index >= 0) {
                connections.removeAt(index)
              }
              // Fires whenever the list ends up empty, including when the wrapper was not found in
              // an already empty list.
              if (connections.size == 0) {
                session.onAllConnectionsClosed.invoke()
              }
              return Unit
            }
            19 -> {
              val layoutBounds = value as RelativeLayoutBounds
              val node = receiver as LayoutBoundsNode
              // The holder gets the new bounds before lastBounds records them.
              node.holder.setBounds(layoutBounds)
              node.lastBounds = layoutBounds
              return Unit
            }
            20 -> {
              (receiver as ListenableFuture<*>).cancel(false)
              return Unit
            }
            21 -> {
              val info = value as LottieFrameInfo<*>
              // The State is read on every call, so the current callback is used even after it is
              // replaced.
              val callback = (receiver as State<(LottieFrameInfo<*>) -> Any?>).value
              return callback.invoke(info)
            }
            22 -> {
              (receiver as MutableFloatState).floatValue = (value as IntSize).width.toFloat()
              return Unit
            }
            23 -> {
              (receiver as VelocityTracker).resetTracking()
              return Unit
            }
            24 -> {
              (receiver as MutablePermissionState).refreshPermissionStatus()
              return Unit
            }
            // Returns "(this)" when the element is the list itself, so a list that contains itself
            // does not recurse forever in toString.
            25 -> return if (value === receiver as ObjectList<*>) "(this)" else value.toString()
            26 -> {
              val objects = value as Array<Any?>
              // An array shorter than three throws on indexing; extra entries are ignored.
              return (receiver as Function3<Any?, Any?, Any?, Any?>).invoke(objects[0], objects[1], objects[2])
            }
            27 -> {
              val objects = value as Array<Any?>
              // Needs at least four entries; any after the fourth are ignored.
              return (receiver as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(objects[0], objects[1], objects[2], objects[3])
            }
            28 -> {
              val objects = value as Array<Any?>
              // Needs at least five entries; any after the fifth are ignored.
              return (receiver as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).invoke(objects[0], objects[1], objects[2], objects[3], objects[4])
            }
            else -> {
              val bounds = value as RelativeLayoutBounds
              val registration = receiver as CancellableRegistration
              // The registration's own target and callback are paired with the incoming bounds.
              registration.checkVisibility(registration.visibilityTarget, bounds, registration.visibilityCallback)
              return Unit
            }
         }
    }
}
