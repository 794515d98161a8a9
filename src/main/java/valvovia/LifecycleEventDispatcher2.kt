/*
 * Routes each lifecycle callback to a behaviour chosen by an integer code, and casts the target to
 * the type that code expects. The behaviours include forwarding the raw event, sending page-view
 * analytics on start, and mirroring lifecycle state into observable holders. Others finish
 * fragment navigation transitions or dispose Compose content on destroy. If the target does not
 * match its code, the cast throws.
 */
package valvovia

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.AbstractComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator

import com.yandex.div.core.view2.ReleaseManager

import gpm.tnt_premier.feature.analytics.events.shorts.PremsPageViewEvent

import java.util.Objects

import kotlinx.coroutines.flow.MutableStateFlow

import one.premier.features.catalog.events.FiltersPageViewEvent
import one.premier.features.shorts.presentationlayer.stores.ShortsStore
import one.premier.handheld.presentationlayer.compose.pages.ShortsPage
import one.premier.handheld.presentationlayer.compose.pages.catalog.CatalogFilterListPage

import ru.evtatia.sdk.kassa.payments.utils.compose.c

/** Dispatches lifecycle events to the handler selected by [kind]. */
class LifecycleEventDispatcher2(
    val target: Any,
    val kind: Int
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            // Target is a plain event callback, invoked for every event.
            0 -> (target as (Lifecycle.Event) -> Unit).invoke(event)

            1 -> {
                val page = target as CatalogFilterListPage
                // Sends the filters page-view event only on ON_START, using the query current at
                // that moment.
                if (event == Lifecycle.Event.ON_START) {
                    FiltersPageViewEvent(page.filterController.currentQuery()).send()
                }
            }

            2 -> {
                val state = target as MutableState<Boolean>
                // The state is true between resume and pause; other events leave it unchanged, so
                // ON_STOP after ON_PAUSE keeps false.
                when (event) {
                    Lifecycle.Event.ON_RESUME -> state.value = true
                    Lifecycle.Event.ON_PAUSE -> state.value = false
                    else -> Unit
                }
            }

            3 -> {
                val navigator = target as FragmentNavigator
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> {
                        // Finds the last in-progress transition whose entry id equals the
                        // destroyed fragment's tag; the source must be a Fragment here.
                        val entry = (navigator.state.transitionsInProgress.value as Iterable<*>)
                            .lastOrNull { (it as NavBackStackEntry).id == (source as Fragment).tag } as NavBackStackEntry?
                        if (entry != null) {
                            if (FragmentNavigator.c(2)) {
                                entry.toString()
                                Objects.toString(source)
                            }
                            // Reports the transition of that entry as complete to the navigator
                            // state.
                            navigator.state.markTransitionComplete(entry)
                        }
                    }

                    else -> Unit
                }
            }

            // Publishes the state the event leads to, e.g. ON_PAUSE yields STARTED.
            4 -> (target as MutableStateFlow<Lifecycle.State>).value = event.targetState

            5 -> ReleaseManager.a(target as ReleaseManager, source, event)

            6 -> {
                // Stores the new target state before calling update, so update sees it.
                val tracker = target as LifecycleStateTracker
                tracker.currentState = event.targetState
                tracker.update()
            }

            7 -> {
                val page = target as ShortsPage
                if (event == Lifecycle.Event.ON_START) {
                    // Sends on start only when the store holds a video; a missing tvData id is
                    // sent as the string "null".
                    val video = (page.shortsStore.state().value as ShortsStore.State).video
                    if (video != null) {
                        PremsPageViewEvent(
                            video.videoId.toString(),
                            video.tvData?.id.toString()
                        ).send()
                    }
                }
            }

            8 -> {
                // Disposes the view's composition once the owner is destroyed.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    (target as AbstractComposeView).disposeComposition()
                }
            }

            else -> c(target as State<*>, source, event)
        }
    }
}
