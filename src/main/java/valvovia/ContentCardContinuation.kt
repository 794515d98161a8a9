/*
 * Holds the resumable state of a suspended ContentCardController.loadFilmPage call: a page key,
 * film model, flag, dispatcher, page, result and two state integers kept between suspensions. When
 * resumed, it records the incoming result, marks itself with the sign bit of resumeState and calls
 * loadFilmPage again with a null argument and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmEntityUiModel
import gpm.tnt_premier.objects.pages.PageObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.base.flux.Dispatcher
import one.premier.video.presentationlayer.contentcard.ContentCardController

class ContentCardContinuation(
    private val controller: ContentCardController,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var stateIndex: Int = 0

    var pageKey: String? = null

    var film: FilmEntityUiModel? = null

    var flag: Boolean = false

    var dispatcher: Dispatcher? = null

    var page: PageObject? = null

    var result: Any? = null

    var resumeState: Int = 0

    var savedState: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw value is stored, failure included, as the resumed call expects.
        this.result = result.value
        // Only the sign bit is added and the other bits are kept, so a resumeState of 2 becomes
        // Int.MIN_VALUE or 2, which the re-entered call can see as a resumption.
        resumeState = resumeState or Int.MIN_VALUE
        // Re-enters the suspended call with this continuation
        @Suppress("UNCHECKED_CAST")
        val resume = ContentCardController::loadFilmPage as (ContentCardController, Any?, Continuation<Any?>) -> Any?
        return resume(controller, null, this)
    }
}
