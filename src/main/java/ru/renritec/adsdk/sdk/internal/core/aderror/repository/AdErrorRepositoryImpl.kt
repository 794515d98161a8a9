/*
 * Reports an error by putting the code into each tracking URL and sending each one as its own
 * background GET request. trackErrors returns at once, and the requests run later on the supplied
 * dispatcher.
 */
package ru.renritec.adsdk.sdk.internal.core.aderror.repository

import androidx.annotation.AnyThread

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import ru.renritec.adsdk.sdk.internal.core.aderror.datasource.AdErrorDataSource

/**
 * В VAST есть тэг Error. Он используется для сбора информации об ошибке.
 */
internal class AdErrorRepositoryImpl(
    private val remoteDataSource: AdErrorDataSource,
    emitDispatcher: CoroutineDispatcher
): AdErrorRepository {

    companion object {
        private const val TAG = "AdErrorTracker"
        private const val ERROR_CODE_PLACEHOLDER = "[ERRORCODE]"
    }

    /**
     * SupervisorJob keeps one failed request from cancelling the scope or the other pending
     * requests.
     */
    private val errorScope = CoroutineScope(SupervisorJob() + emitDispatcher)

    @AnyThread
    override fun trackErrors(urls: Collection<String>?, errorCode: Int) {
        if (urls.isNullOrEmpty()) {
            return
        }
        urls.forEachIndexed { index, url ->
            errorScope.launch {
                // Every placeholder is replaced, so code 303 turns "e=[ERRORCODE]" into "e=303".
                // URLs without the placeholder are sent unchanged.
                val formattedUrl = url.replace(ERROR_CODE_PLACEHOLDER, errorCode.toString())
                remoteDataSource.callUrl(formattedUrl)
            }
        }
    }

}
