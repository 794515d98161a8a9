@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Mode 0 runs a start/stop effect, mode 1 a resume/pause effect, any other mode shows or hides
 * a menu provider depending on the lifecycle state.
 */
class LifecycleEffectObserver(
    val receiver: Any,
    val state: Serializable,
    val handler: Any,
    val mode: Int,
) : LifecycleEventObserver {

    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The types of receiver, state and handler depend on mode; a mismatched combination fails
        // the casts below.
        when (mode) {
            0 -> {
                val mainEffectScope = receiver as LifecycleStartStopEffectScope
                // Holds the result between ON_START and ON_STOP and is null while stopped.
                val effectResultStorage = state as Ref.ObjectRef<LifecycleStopOrDisposeEffectResult?>
                val effectBlock =
                    handler as LifecycleStartStopEffectScope.() -> LifecycleStopOrDisposeEffectResult
                // Other events, including ON_DESTROY, are ignored here.
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        // Run the effect and keep its result for the matching stop.
                        effectResultStorage.element = effectBlock(mainEffectScope)
                    }

                    Lifecycle.Event.ON_STOP -> {
                        // Run the stop part of the stored result and clear it.
                        effectResultStorage.element?.runStopOrDisposeEffect()
                        // Cleared so a second ON_STOP without a new ON_START runs no stop effect.
                        effectResultStorage.element = null
                    }

                    else -> {}
                }
            }

            1 -> {
                val mainEffectScope = receiver as LifecycleResumePauseEffectScope
                val effectResultStorage = state as Ref.ObjectRef<LifecyclePauseOrDisposeEffectResult?>
                val effectBlock =
                    handler as LifecycleResumePauseEffectScope.() -> LifecyclePauseOrDisposeEffectResult
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        // Run the effect and keep its result for the matching pause.
                        effectResultStorage.element = effectBlock(mainEffectScope)
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        // Run the pause part of the stored result and clear it.
                        effectResultStorage.element?.runPauseOrOnDisposeEffect()
                        // Cleared so a second ON_PAUSE without a new ON_RESUME runs no pause
                        // effect.
                        effectResultStorage.element = null
                    }

                    else -> {}
                }
            }

            else -> {
                val mHost = receiver as MenuHostHelper
                val mMinState = state as Lifecycle.State
                val mProvider = handler as MenuProvider
                // upTo gives the event that reaches the minimum state, for example ON_START for
                // STARTED.
                if (event == Lifecycle.Event.upTo(mMinState)) {
                    mHost.addMenuProvider(mProvider)
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    mHost.removeMenuProvider(mProvider)
                } else if (event == Lifecycle.Event.downFrom(mMinState)) {
                    // Unlike ON_DESTROY, this only drops the provider from the list and refreshes
                    // the menu; this observer stays, so the provider is added again at the next
                    // upTo event.
                    mHost.mMenuProviders.remove(mProvider)
                    mHost.mOnInvalidateMenuCallback.run()
                }
            }
        }
    }
}
