/*
 * When launched, this coroutine body calls repeatOnLifecycle on the fragment's view lifecycle with
 * STARTED and a FragmentCoroutineBlock. It finishes with Unit once that call returns. label tracks
 * progress: 0 starts the call, 1 means the call has resumed, and any other value throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.RepeatOnLifecycleKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragment

class ViewLifecycleCollector(
    val fragment: ValvoroTVPlayerFragment,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    /**
     * The value argument is ignored; each call builds a fresh collector with label 0, bound to the
     * same fragment.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return ViewLifecycleCollector(fragment, completion as Continuation<Any?>)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as CoroutineScope, continuation as Continuation<*>) as ViewLifecycleCollector)
            .invokeSuspend(Result.success(Unit))
    }

    // Runs the fragment's block every time its view lifecycle reaches STARTED
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Rethrows any failure delivered by repeatOnLifecycle on resumption.
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val fragment: Fragment = this.fragment
            // viewLifecycleOwner throws when the fragment has no view, so this body must start
            // while the view exists.
            val lifecycle = fragment.viewLifecycleOwner.lifecycle
            val state = Lifecycle.State.STARTED
            val block = FragmentCoroutineBlock(24, fragment, null)
            // label is set to 1 before the call, so a later resumption takes the resume branch
            // instead of starting again.
            this.label = 1
            if (RepeatOnLifecycleKt.repeatOnLifecycle(lifecycle, state, block, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
