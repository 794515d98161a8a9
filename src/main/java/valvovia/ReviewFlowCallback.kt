/*
 * Adapts one object to two callback shapes by keeping its dependencies in untyped fields that are
 * cast back when a callback fires. As a Resolver it schedules a task on the executor and hands
 * that task the completer. As a success listener for fetched ReviewInfo it launches the review
 * flow and attaches success and failure listeners that share onDone.
 */
package valvovia

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.MutableLiveData
import androidx.work.Tracer
import io.sentry.android.core.a0
import java.util.concurrent.Executor
import one.premier.feature.in_app_review.ui.impl.sdk.RuStoreReviewComponent
import ru.rustore.sdk.core.tasks.OnSuccessListener
import ru.rustore.sdk.review.RuStoreReviewManager
import ru.rustore.sdk.review.model.ReviewInfo

// Serves two roles: the first constructor prepares it as a future resolver,
// the second as the listener that launches the review flow.
class ReviewFlowCallback : CallbackToFutureAdapter.Resolver<Any?>, OnSuccessListener<ReviewInfo> {
    /**
     * The types held by runner, observer, argument and output depend on which constructor was
     * used, and each callback casts them back.
     */
    private val runner: Any
    private val observer: Any
    private val argument: Any
    private val onDone: () -> Unit
    private val output: Any

    constructor(executor: Executor, tracer: Tracer, label: String, onDone: () -> Unit, liveData: MutableLiveData<*>) {
        this.runner = executor
        this.observer = tracer
        this.argument = label
        this.onDone = onDone
        this.output = liveData
    }

    constructor(manager: RuStoreReviewManager, onDone: () -> Unit, component: RuStoreReviewComponent, context: Context, callback: (ReviewInfo) -> Unit) {
        this.runner = manager
        this.onDone = onDone
        this.observer = component
        this.argument = context
        this.output = callback
    }

    /**
     * Assumes the instance was built by the first constructor, since every cast below relies on
     * that constructor's field types.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val executor = runner as Executor
        val tracer = observer as Tracer
        val label = argument as String
        val liveData = output as MutableLiveData<*>
        executor.execute(a0(tracer, label, onDone, liveData, completer, 5))
        // The returned value only serves as the future's debug label.
        return Unit
    }

    override fun onSuccess(reviewInfo: ReviewInfo) {
        val manager = runner as RuStoreReviewManager
        val component = observer as RuStoreReviewComponent
        val context = argument as Context
        // Only the Function type is checked at runtime, because the parameter type is erased.
        @Suppress("UNCHECKED_CAST")
        val callback = output as (ReviewInfo) -> Unit
        manager.launchReviewFlow(reviewInfo)
            .addOnSuccessListener(FunctionSuccessListener(onDone))
            .addOnFailureListener(ReviewFailureListener(component, context, onDone, callback, 1))
    }
}
