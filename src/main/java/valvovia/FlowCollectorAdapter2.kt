/*
 * Adapts one of four target kinds to a FlowCollector. The mode chosen at construction decides both
 * how emit forwards a value and which function object getFunctionDelegate reports. Mode 0 is a
 * plain suspend function. Mode 1 sends PagingData into a SimpleProducerScope. Mode 2 passes an
 * Interaction to the shutter view model's onShutterContentTouch. Any other mode re-emits the value
 * as a Stat to another collector. Equality and hashing both come from that delegate, so adapters
 * are compared by what they forward to, not by identity.
 */
package valvovia

import androidx.compose.foundation.interaction.Interaction
import androidx.paging.PagingData
import androidx.paging.SimpleProducerScope
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.FlowCollector
import one.premier.features.player.model.RenritecPremierShutterViewModel
import one.premier.features.player.statanalytics.base.Stat

/**
 * FlowCollector, передающий значения цели [target]; вид цели задаёт [mode].
 */
class FlowCollectorAdapter2(
    private val target: Any?,
    private val mode: Int,
) : FlowCollector<Any?>, FunctionAdapter {

    /**
     * A bare suspend function always gets mode 0, which is the only mode whose delegate is the
     * target itself.
     */
    constructor(function: suspend (Any?) -> Unit) : this(function, 0)

    /**
     * The casts are unchecked. A target or value that does not match the mode fails with
     * ClassCastException only when a value is emitted, not when the adapter is built.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 ->
                (target as suspend (Any?) -> Unit).invoke(value)
            1 ->
                (target as SimpleProducerScope<PagingData<*>>).send(
                    value as PagingData<*>,
                )
            2 ->
                (target as RenritecPremierShutterViewModel).onShutterContentTouch(
                    value as Interaction,
                )
            else ->
                (target as FlowCollector<Stat>).emit(value as Stat)
        }
    }

    /**
     * Every branch does the same test. The other object must also be a FlowCollector and
     * FunctionAdapter, and the two delegates must be equal. This lets an adapter match another
     * adapter over the same delegate.
     */
    override fun equals(other: Any?): Boolean =
        when (mode) {
            0 ->
                if (other is FlowCollector<*> && other is FunctionAdapter) {
                    getFunctionDelegate() == other.getFunctionDelegate()
                } else {
                    false
                }
            1 ->
                if (other is FlowCollector<*> && other is FunctionAdapter) {
                    getFunctionDelegate() == other.getFunctionDelegate()
                } else {
                    false
                }
            2 ->
                if (other is FlowCollector<*> && other is FunctionAdapter) {
                    getFunctionDelegate() == other.getFunctionDelegate()
                } else {
                    false
                }
            else ->
                if (other is FlowCollector<*> && other is FunctionAdapter) {
                    getFunctionDelegate() == other.getFunctionDelegate()
                } else {
                    false
                }
        }

    /**
     * For modes 1, 2 and else, a function reference object is built anew on each call, naming the
     * member and its JVM signature on the target. Equality therefore relies on how these
     * references compare, not on the instance.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getFunctionDelegate(): Function<*> =
        when (mode) {
            0 ->
                target as suspend (Any?) -> Unit
            1 ->
                FunctionReferenceImpl(
                    2,
                    target as SimpleProducerScope<*>,
                    SimpleProducerScope::class.java,
                    "send",
                    "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                    0,
                )
            2 ->
                AdaptedFunctionReference(
                    2,
                    target as RenritecPremierShutterViewModel,
                    RenritecPremierShutterViewModel::class.java,
                    "onShutterContentTouch",
                    "onShutterContentTouch(Landroidx/compose/foundation/interaction/Interaction;)V",
                    4,
                )
            else ->
                FunctionReferenceImpl(
                    2,
                    target as FlowCollector<*>,
                    FlowCollector::class.java,
                    "emit",
                    "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                    0,
                )
        }

    /**
     * Hashing the same delegate that equals compares keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int =
        when (mode) {
            0 ->
                getFunctionDelegate().hashCode()
            1 ->
                getFunctionDelegate().hashCode()
            2 ->
                getFunctionDelegate().hashCode()
            else ->
                getFunctionDelegate().hashCode()
        }
}
