/*
 * Bundles several unrelated zero-argument actions into one callable. The integer type picks the
 * branch that invoke runs, and the untyped slots first, second and third carry that branch's
 * inputs, which are cast back to concrete types only when invoke runs. The secondary constructors
 * only reorder their arguments into those slots. A caller must therefore pass the type and slot
 * order that the matching branch casts to, or invoke throws a ClassCastException. Branches 0, 1
 * and 2 return a value; the others return Unit.
 */
package valvovia

import android.util.Log
import android.view.ViewGroup
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.layout.Measurable
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.State
import androidx.constraintlayout.compose.carousel.CarouselSwipeableState
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState
import androidx.navigation.fragment.FragmentNavigator
import co.touchlab.stately.collections.ConcurrentMutableMap
import kotlin.jvm.internal.Lambda
import ru.rustore.sdk.reactive.single.`SingleObserveOn$subscribe$wrappedObserver$1`
import ru.rustore.sdk.reactive.single.SingleObserver

private class ActionLambda4(
    private val type: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Always selects branch 5; entry is accepted but not stored.
     */
    constructor(
        entry: NavBackStackEntry,
        state: NavigatorState,
        navigator: FragmentNavigator,
        fragment: Fragment,
    ) : this(5, state, navigator, fragment)

    /**
     * Puts key in first and the map in second, the layout that branches 1 and 2 cast to.
     */
    constructor(
        map: ConcurrentMutableMap<*, *>,
        key: Any?,
        value: Any?,
        type: Int,
    ) : this(type, key, map, value)

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        type: Int,
    ) : this(type, first, second, third)

    /**
     * Rotates its arguments so the third parameter lands in first; flag is not stored.
     */
    constructor(
        second: Any?,
        third: Any?,
        first: Any?,
        flag: Boolean,
        type: Int,
    ) : this(type, first, second, third)

    override fun invoke(): Any? {
        when (type) {
            0 -> return CarouselSwipeableState(first, second as AnimationSpec<Float>, third as (Any?) -> Boolean)
            1 -> {
                second as ConcurrentMutableMap<Any?, Any?>
                val map = second.b
                // Get-or-create: a stored null counts as missing, so a factory that returns null
                // runs again on the next call with the same key.
                var value = map[first]
                if (value == null) {
                    value = (third as Function1<Any?, Any?>).invoke(first)
                    second.b[first] = value
                }
                return value
            }
            // Returns the result of put rather than Unit.
            2 -> return (second as ConcurrentMutableMap<Any?, Any?>).b.put(first, third)
            3 -> {
                val measurables = first as List<Measurable>
                val n = measurables.size
                val tag2 = second as ConstraintSetForInlineDsl
                for (i in 0 until n) {
                    // A child without ConstraintLayoutIdData parent data gets no constraints, but
                    // its null is still added to previousDatas below.
                    val layoutId = measurables[i].parentData as? ConstraintLayoutIdData
                    if (layoutId != null) {
                        val reference = layoutId.layoutReference
                        val container =
                            tag2.scope.asCLContainer(
                                reference,
                            )
                        ConstrainScope(
                            reference.id,
                            container,
                        ).apply { layoutId.constrainBlock(this) }
                    }
                    tag2.previousDatas.add(layoutId)
                }
                // Runs after every measurable has been visited, so the state receives all
                // constraints at once.
                tag2.scope.applyTo(third as State)
            }
            4 -> (second as androidx.fragment.app.h_2).f.beginDelayedTransition(
                third as ViewGroup,
                first
            )
            5 -> {
                val navigatorState = first as NavigatorState
                val fragmentNavigator = second as FragmentNavigator
                val fragment = third as Fragment
                // Completes each transition that is listed as in progress when this branch runs.
                for (transitionInProgress in navigatorState.transitionsInProgress.value) {
                    if (fragmentNavigator.isLoggingEnabled(Log.VERBOSE)) {
                        transitionInProgress.toString()
                        fragment.toString()
                    }
                    navigatorState.markTransitionComplete(transitionInProgress)
                }
            }
            6 -> {
                val wrappedObserver = first as `SingleObserveOn$subscribe$wrappedObserver$1`
                // Only the caller that flips a from false to true delivers. A later branch 6 or
                // else-branch run on the same wrapped observer finds it true and does nothing.
                if (wrappedObserver.a.compareAndSet(false, true)) {
                    (second as SingleObserver<Any?>).onError(third as Throwable)
                }
            }
            else -> {
                // Same guard as branch 6, but here the value is in first and the observer is in
                // third.
                val wrappedObserver = second as `SingleObserveOn$subscribe$wrappedObserver$1`
                if (wrappedObserver.a.compareAndSet(false, true)) {
                    (third as SingleObserver<Any?>).onSuccess(first)
                }
            }
        }
        return Unit
    }
}
