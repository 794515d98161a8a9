/*
 * Turns each failure of a streams request into an UmaErrorType, except that some 404 responses
 * become a lock screen sent to the interactor output instead. All four callbacks pass 7 as the
 * first code. The second code tells the cases apart: bad response (0), parsing (1), timeout (2)
 * and other errors (3).
 */
package tech.galvatix.player.internal.feature.content.uma.data.repository.impl

import com.google.gson.Gson

import okhttp3.Response

import tech.galvatix.player.internal.feature.content.uma.data.repository.ParserUtils
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorOutput
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.impl.createLock
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.LockScreenImpl
import tech.galvatix.player.pub.model.UmaErrorType

internal class StreamsErrorCallback(
    private val output: UmaInteractorOutput,
    private val gson: Gson
) : EndpointErrorCallback {

    /**
     * Only a non-null 404 is inspected further; any other status, or a missing response, becomes a
     * bad-response error that carries the message.
     */
    override fun onBadResponse(response: Response?, message: String) {
        when {
            // if track is Lock, we got 404
            response != null && response.code == HTTP_NOT_FOUND -> {
                // so check if next screen is a Lock-screen or it is an actual error
                val parsed = response.body?.string()?.let { body ->
                    val lockScreen = try {
                        // Any exception while decoding, not only a syntax error, is treated as
                        // "not a lock screen".
                        gson.fromJson(body, LockScreenImpl::class.java)
                    } catch (e: Exception) {
                        null
                    }

                    // it is not a lock-screen, so it is an error
                    if (lockScreen?.detail == null) {
                        output.onFetchError(
                            UmaErrorType(
                                7,
                                0,
                                message = message
                            )
                        )

                    } else {
                        val detail = lockScreen?.detail ?: return
                        // The lock is built with the language that ParserUtils.bestLanguage picks
                        // from the detail's languages.
                        val language = ParserUtils.bestLanguage(detail.languages)
                        // it is a Lock-screen
                        val lock = createLock(
                            detail,
                            language
                        )

                        output.onLockFetched(lock)
                    }
                }

                // if something wrong with parsing, give general error
                if (parsed == null) {
                    output.onFetchError(
                        UmaErrorType(
                            7,
                            0,
                            message = message
                        )
                    )
                }
            }

            else -> output.onFetchError(
                UmaErrorType(
                    7,
                    0,
                    message = message
                )
            )
        }
    }

    /**
     * Parsing failures carry no message.
     */
    override fun onParsingError() = output.onFetchError(
        UmaErrorType(
            7,
            1
        )
    )

    override fun onTimeout(message: String) = output.onFetchError(
        UmaErrorType(
            7,
            2,
            message = message
        )
    )

    /**
     * The throwable is not forwarded; only the fixed code pair is reported.
     */
    override fun onError(t: Throwable) = output.onFetchError(
        UmaErrorType(
            7,
            3
        )
    )


    private companion object {
        private const val HTTP_NOT_FOUND = 404
    }
}
