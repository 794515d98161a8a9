package valvovia

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class ContentLambda4(private val index:Int, private val data: Function2<*, *, *>) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * index only selects the trace key and source label; both branches run the same content.
     */
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, int: Int) { when(index){
        0->   {
            // Tracing is started only while a trace is being recorded.
            if (isTraceInProgress()) { traceEventStart(-1767917305, int, -1, "one.premier.composeatomic.atomicdesign.atoms.images.AtomImage.<anonymous>.<anonymous> (ImageAtom.kt:79)") }
            if(ComposeNodeHelper.invokeContent(composer, 0, data)) { traceEventEnd() }
        }
        else->  {
            if (isTraceInProgress()) { traceEventStart(1738315262, int, -1, "one.premier.composeatomic.atomicdesign.atoms.images.AtomImage.<anonymous>.<anonymous> (ImageAtom.kt:155)") }
            if(ComposeNodeHelper.invokeContent(composer, 0, data)) { traceEventEnd() }
        }
    } }
}
