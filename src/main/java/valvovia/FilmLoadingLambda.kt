/*
 * Loads a film through VideoManager inside a coroutine and reports the outcome. Whether the load
 * finishes at once or after a resume, the Result is always dispatched as UpdateLoadingResult
 * first. Success then updates paging for the same contentKey and page; failure is logged. label 0
 * starts the load, 1 means resumed with its result.
 */
package valvovia

import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity
import gpm.tnt_premier.features.video.businesslayer.managers.VideoManager

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope

import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.logger.mssLogger
import one.premier.features.player.middlewares.delegates.ui.MssUiActionDelegate

class FilmLoadingLambda(
    val delegate: MssUiActionDelegate,

    val contentKey : String,
    val page : Int?,

    completion: Continuation<Any?>?

) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 on first entry, 1 once the load has been started.
     */
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The CoroutineScope value is ignored; only delegate, contentKey and page are carried into
        // the new instance.
        return FilmLoadingLambda(delegate, contentKey, page, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as CoroutineScope, completion as Continuation<*>) as FilmLoadingLambda)
            .invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {

        val coroutineSuspended = COROUTINE_SUSPENDED
        val it : Result<FilmEntity>

        when {

            label != 0 -> {
                if (label == 1) {
                    // On resume the awaited load result arrives wrapped in result, and getOrThrow
                    // unwraps it to the film Result.
                    it = result.getOrThrow() as Result<FilmEntity>
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            else -> {

                result.getOrThrow()

                // Set before the call so a suspended load resumes into the branch above.
                label = 1

                val loaded =
                    VideoManager.`loadFilmEntity-yxL6bBk$default`(
                        delegate.videoManager,
                        contentKey,
                        page,
                        1,
                        null,
                        this,
                        8,
                        null
                    )

                // If the load suspended, control returns to the caller and continues in the
                // label-1 branch.
                if (loaded === coroutineSuspended) {
                    return coroutineSuspended
                }

                it = loaded as Result<FilmEntity>

            }
        }

        // Dispatched before branching, so listeners see both success and failure results.
        delegate.dispatcher.dispatch(UpdateAction.MssUpdateAction.UpdateLoadingResult(it))

        val entity = if (it.isFailure) { null } else { it.getOrNull() }
        val error = it.exceptionOrNull()

        // A success whose value is null has neither entity nor error, so only the dispatch
        // happens.
        if (entity != null) {
            delegate.updatePagingData(contentKey, page, false)
        } else if (error != null) {
            mssLogger.e(error, MssLogMessage(2))
        }

        return Unit
    }
}
