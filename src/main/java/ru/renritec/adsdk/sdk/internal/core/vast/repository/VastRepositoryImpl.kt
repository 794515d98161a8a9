/*
 * Resolves a VAST ad by following its chain of wrappers. Each url is fetched through the data
 * source on one dispatcher, then parsed on another into a shared Vast.VastData, and the parser's
 * result decides whether to stop or follow the next url. getVast runs the whole chain under one
 * timeout and turns each outcome into either the filled VastData or a Vast.VastError. A
 * visited-url set and a depth counter, both checked before each fetch, stop loops and chains that
 * are too deep with code 302. Fetch failures give code 100, timeouts 301 and any other failure
 * 400.
 */
package ru.renritec.adsdk.sdk.internal.core.vast.repository

import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.enuum.wrapper.VastErrorCode
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms
import ru.renritec.adsdk.sdk.internal.core.vast.datasource.VastDataSource
import ru.renritec.adsdk.sdk.internal.core.vast.datasource.model.VastXML
import ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser.VastParser
import ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser.VastParserImpl
import ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser.model.VastParsingResult
import ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.validator.VastValidator
import ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.validator.VastValidatorImpl
import ru.renritec.adsdk.sdk.internal.core.vast.repository.model.Vast

/**
 * maxWrapperDepth is the largest depth that may still be loaded, counting the first document as
 * depth 0.
 */
internal class VastRepositoryImpl(
    internal val remoteDataSource: VastDataSource,
    private val fetchVastDispatcher: CoroutineDispatcher,
    private val parseVastDispatcher: CoroutineDispatcher,
    internal val parser: VastParser = VastParserImpl(),
    private val validator: VastValidator = VastValidatorImpl(),
    private val maxWrapperDepth: Int,
) : VastRepository {

    /**
     * On any failure the VastError still carries the error urls and analytics info collected
     * before the failure.
     */
    override suspend fun getVast(url: String, timeout: Ms): Vast {
        // The parser writes into this object at every step, and on a normal end it is returned
        // itself as the result.
        val analyticsInfo = Vast.VastData()
        // This set is shared by every step of one call, and a url already in it makes a later
        // wrapper that points to it fail with 302.
        val visited = ConcurrentHashMap.newKeySet<String>()

        return try {
            // The timeout bounds the whole chain, with all fetches and parses together, not each
            // request on its own.
            val result = withTimeout(timeout.value) {
                loadVastChain(url, visited, analyticsInfo)
            }
            // If the caller was cancelled, this throws, and the CancellationException branch maps
            // that to 400.
            currentCoroutineContext().ensureActive()

            when (result) {
                is VastParsingResult.End -> analyticsInfo
                is VastParsingResult.Error -> {
                    // httpCode comes from the failing step's Error, while the errors made by the
                    // depth and loop checks carry none.
                    Vast.VastError(
                        errorCode = result.errorCode,
                        errorUrls = analyticsInfo.errorUrls,
                        analyticsInfo = analyticsInfo.analyticsInfo,
                        httpCode = result.httpCode
                    )
                }

                is VastParsingResult.Wrapper -> {
                    // This throws IllegalStateException, which the Throwable branch turns into
                    // 400; followWrappers returns only once the result is not a Wrapper.
                    error("в конце цепочки VAST получен wrapper")
                }
            }
        } catch (e: TimeoutCancellationException) {
            // TimeoutCancellationException is a CancellationException, so this catch must stay
            // before the next one. isVisitedFirstUrl is true only if at least one fetch had finished,
            // because urls are added to visited after their fetch returns.
            Vast.VastError(
                errorCode = VastErrorCode(301),
                errorUrls = analyticsInfo.errorUrls,
                analyticsInfo = analyticsInfo.analyticsInfo,
                isVisitedFirstUrl = visited.isNotEmpty()
            )
        } catch (e: CancellationException) {
            // Cancellation other than the timeout is caught and reported as 400 instead of being
            // rethrown.
            Vast.VastError(
                errorCode = VastErrorCode(400),
                errorUrls = analyticsInfo.errorUrls,
                analyticsInfo = analyticsInfo.analyticsInfo
            )
        } catch (e: Throwable) {
            // Any other exception, such as one thrown by the parser, also becomes 400.
            Vast.VastError(
                errorCode = VastErrorCode(400),
                errorUrls = analyticsInfo.errorUrls,
                analyticsInfo = analyticsInfo.analyticsInfo
            )
        }
    }

    private suspend fun loadVastChain(
        url: String,
        visited: MutableSet<String>,
        vastData: Vast.VastData
    ): VastParsingResult {
        // Only the first document is parsed with isMain set to true.
        val result = loadVast(
            url = url,
            visited = visited,
            vastData = vastData,
            depth = 0,
            isFirstVast = true
        )
        // A wrapper from the first document starts the loop at depth 1.
        return when (result) {
            is VastParsingResult.End, is VastParsingResult.Error -> result
            is VastParsingResult.Wrapper -> followWrappers(
                url = result.nextUrl,
                visited = visited,
                vastData = vastData,
                depth = 1
            )
        }
    }

    private suspend fun followWrappers(
        url: String,
        visited: MutableSet<String>,
        vastData: Vast.VastData,
        depth: Int
    ): VastParsingResult {
        var currentDepth = depth
        var result = loadVast(
            url = url,
            visited = visited,
            vastData = vastData,
            depth = currentDepth,
            isFirstVast = false
        )
        // Each pass raises the depth, so with maxWrapperDepth 3 the documents at depths 0 to 3
        // load, and a wrapper reached at depth 4 gets Error 302; a repeated url stops the loop
        // earlier.
        while (result is VastParsingResult.Wrapper) {
            currentDepth++
            result = loadVast(
                url = result.nextUrl,
                visited = visited,
                vastData = vastData,
                depth = currentDepth,
                isFirstVast = false
            )
        }
        return result
    }

    private suspend fun loadVast(
        url: String,
        visited: MutableSet<String>,
        vastData: Vast.VastData,
        depth: Int,
        isFirstVast: Boolean
    ): VastParsingResult {
        // Too many nested wrappers
        if (depth > maxWrapperDepth) {
            return VastParsingResult.Error(VastErrorCode(302))
        }

        // Wrapper chain loops back to an already loaded url
        if (visited.contains(url)) {
            return VastParsingResult.Error(VastErrorCode(302))
        }

        // This check runs before the network call, so a cancelled chain does not start another
        // fetch.
        currentCoroutineContext().ensureActive()

        val xml = fetchXml(url)

        // runCatching in fetchXml catches every Throwable, cancellation included, so this check
        // makes a cancellation or timeout during the fetch surface here as an exception.
        currentCoroutineContext().ensureActive()

        // The url is marked even when its fetch failed.
        visited.add(url)

        if (xml is VastParsingResult.Error) {
            return xml
        }

        currentCoroutineContext().ensureActive()

        return withContext(parseVastDispatcher) {
            // The cast holds because fetchXml returns either a VastXML or an Error, and an Error
            // has already returned above.
            parser.parse(
                xml = xml as VastXML,
                output = vastData,
                isMain = isFirstVast
            )
        }
    }

    // Returns either the loaded VastXML or a VastParsingResult.Error
    private suspend fun fetchXml(url: String): Any {
        var httpCode: Int? = null

        // Any exception from the data source becomes a failed Result here instead of propagating.
        val result = withContext(fetchVastDispatcher) {
            runCatching {
                remoteDataSource.getVast(url)
            }
        }

        // getOrNull gives null for a failed fetch, which maps to Error with code 100.
        return result.getOrNull()
            ?: VastParsingResult.Error(VastErrorCode(100), httpCode)
    }
}
