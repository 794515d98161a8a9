/*
 * Acts as a one-argument function whose behaviour is fixed by the integer mode chosen at
 * construction. The five stored values are read as different types in each mode. Mode 0 adds items
 * to a lazy list. Mode 1 passes a Long argument through to the animation helper b. Any other mode
 * adds the showcases organism to a lazy grid. All casts happen inside invoke, so a mode paired
 * with the wrong argument types fails with ClassCastException on the first call, not at
 * construction.
 */
package valvovia

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.b
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import one.premier.feature.showcases.ui.mobile.showcasesOrganism
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.showcases.core.presentationlayer.ShowcasesState
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickRenderState
import one.premier.video.presentationlayer.videos.UniversalGalleryController

/** Scope builder whose content is selected by [mode]. */
class ComposeScopeBuilder(
    val getPlayer: Any?,
    val setInitialActualBuffering: Any?,
    val release: Float,
    val toBundleIncludeLocalConfiguration: Any?,
    val extra: Any?,
    val mode: Int,
) : (Any?) -> Unit {

    /**
     * Fixes mode 1 and reorders the arguments: scopeRef becomes getPlayer, onFrame becomes
     * setInitialActualBuffering, durationScale becomes release, animation becomes
     * toBundleIncludeLocalConfiguration and state becomes extra.
     */
    constructor(
        scopeRef: Ref.ObjectRef<*>,
        durationScale: Float,
        animation: Animation<*, *>,
        state: AnimationState<*, *>,
        onFrame: Function1<*, *>,
    ) : this(scopeRef, onFrame, durationScale, animation, state, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> onInvoke(p1)
            1 -> {
                // The ref's element must be set before invoke runs, or the !! below throws
                // NullPointerException; p1 must be a boxed Long.
                val scopeRef = getPlayer as Ref.ObjectRef<AnimationScope<Any?, AnimationVector>?>
                b(
                    scopeRef.element!!,
                    p1 as Long,
                    release,
                    toBundleIncludeLocalConfiguration as Animation<Any?, AnimationVector>,
                    extra as AnimationState<Any?, AnimationVector>,
                    setInitialActualBuffering as (AnimationScope<Any?, AnimationVector>) -> Unit
                )
            }
            else -> {
                val controller = getPlayer as ShowcasesController
                val state = setInitialActualBuffering as ShowcasesState
                val clickRenderState = toBundleIncludeLocalConfiguration as ShowcasesClickRenderState
                val galleryController = extra as UniversalGalleryController

                (p1 as LazyGridScope).apply {
                    // The grid receiver is passed as the scope, and release is reused as the
                    // maximum parent width; all three handlers share the same clickRenderState.
                    showcasesOrganism(
                        scope = this,
                        controller = controller,
                        windowStateReplicator = state,
                        maxParentWidth = this@ComposeScopeBuilder.release,
                        clickHandler = SwitchLambda2(15, galleryController, clickRenderState),
                        onEditEvent = ViewModelCallback(clickRenderState, 3),
                        onEditLongTapEvent = ViewModelCallback(clickRenderState, 4),
                    )
                }
            }
        }
    }

    /**
     * Mode 0 path: getPlayer must be a List, and one lazy item is declared per element, so an
     * empty list adds no items; each item's content gets the list, the callback and the two
     * mutable states.
     */
    @Suppress("UNCHECKED_CAST")
    private fun onInvoke(p1: Any?) {
        val list = getPlayer as List<Any?>

        (p1 as LazyListScope).apply {
            items(
                count = list.size,
                itemContent = ColumnItemContent(
                    list,
                    setInitialActualBuffering as Function1<Any?, Unit>,
                    release,
                    toBundleIncludeLocalConfiguration as MutableState<Any?>,
                    extra as MutableState<Any?>
                )
            )
        }
    }
}
