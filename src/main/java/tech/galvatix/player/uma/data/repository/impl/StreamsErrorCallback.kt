/*
 * Maps failed stream requests to errors for the interactor output, with one fixed type code per
 * failure kind. A 404 response is treated specially: if its body holds lock details, they are
 * turned into a lock and reported through onLockFetched instead of an error.
 */
package tech.galvatix.player.uma.data.repository.impl

import com.google.gson.Gson
import okhttp3.Response
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.uma.data.repository.ParserUtils
import tech.galvatix.player.uma.domain.interactor.UmaInteractorOutput
import tech.galvatix.player.uma.domain.interactor.impl.createLock
import tech.galvatix.player.uma.domain.model.lockscreen.LockScreenImpl

/**
 * Implementation of callback for data loading & parsing error cases
 */
internal class StreamsErrorCallback(
    private val output: UmaInteractorOutput,
    private val gson: Gson
) : EndpointErrorCallback {

    override fun onBadResponse(response: Response?) {
        val code = response?.code()
        // takeIf is null for any code but 404, and the code is null when there is no response. In
        // both cases the elvis branch reports an HTTP fetch error.
        code?.takeIf { it == HTTP_NOT_FOUND }?.let {
            when (
                val error = response?.body()?.string()?.toGsonOrNull<LockScreenImpl>(gson)
                    ?.run { detail.takeIf { _ -> this.detail != null } }
            ) {
                null -> callHttpFetchError()
                else -> {
                    // Of the languages listed in the error detail, ParserUtils picks the one that
                    // createLock uses to build the lock.
                    val language = ParserUtils.bestLanguage(error.languages)
                    val lock = createLock(error, language)
                    output.onLockFetched(lock)
                }
            }
        } ?: callHttpFetchError()
    }

    override fun onTimeout() {
        output.onFetchError(
            UmaErrorType(
                domain = 7,
                type = 2
            )
        )
    }

    override fun onParsingError() {
        output.onFetchError(
            UmaErrorType(
                domain = 7,
                type = 1,
            )
        )
    }

    override fun onError(t: Throwable) {
        output.onFetchError(
            UmaErrorType(
                domain = 7,
                type = 3
            )
        )
    }

    private fun callHttpFetchError() {
        output.onFetchError(
            UmaErrorType(
                domain = 7,
                type = 0
            )
        )
    }

    /**
     * Any exception from Gson becomes null, so a bad 404 body falls back to an HTTP fetch error
     * and is not raised.
     */
    private inline fun <reified T> String.toGsonOrNull(gson: Gson): T? {
        return try {
            gson.fromJson(this, T::class.java)
        } catch (e: Exception) {
            null
        }
    }

    companion object {

        @Deprecated("")
        const val HTTP_NOT_FOUND = 404
    }
}
