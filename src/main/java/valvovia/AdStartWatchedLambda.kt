@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import ru.renritec.adsdk.api.analytics.model.AdAnalyticsEvent

/**
 * Turns ad analytics events into a Feature.AdWatched dispatch.
 */
class AdStartWatchedLambda(private val dispatcher: IGenericsDispatcher, continuation: Continuation<Any?>?) :
    SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    private var event: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = AdStartWatchedLambda(this.dispatcher, completion as Continuation<Any?>)
        lambda.event = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as AdAnalyticsEvent?, p2 as Continuation<*>) as AdStartWatchedLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The event is cast before getOrThrow, so a null event fails before a passed-in failure is
        // rethrown.
        val event = this.event as AdAnalyticsEvent
        result.getOrThrow()
        // Only the exact name "adstart" dispatches; all other events are ignored.
        if (event.event == "adstart") {
            // A missing format is dispatched as an empty string.
            val adFormat = event.params.adFormat ?: ""

            dispatcher.dispatch(Feature.AdWatched(adFormat))
        }
        return Unit
    }
}
