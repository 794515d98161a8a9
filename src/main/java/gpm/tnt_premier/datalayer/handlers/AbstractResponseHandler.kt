/*
 * Base for response handlers that sit between Retrofit and OkHttp. createOkCall rebuilds the
 * request with or without the profile-id header, and subclasses turn the raw OkHttp response into
 * a Retrofit response. createResponseException turns a failing response into a typed exception: it
 * first reads the body as a generic JSON map, and if that gives no message it tries a UMA detail
 * payload. Token refresh runs on an IO coroutine, and callbacks stored with addToQueue run in FIFO
 * order once the refresh proceeds. copyOrEmpty makes body copies so one error body can be read
 * more than once.
 */
package gpm.tnt_premier.datalayer.handlers

import com.google.gson.GsonBuilder
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.datalayer.accessors.ProfileStrategies
import gpm.tnt_premier.legacy.IAuthProvider
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.HttpApiException
import gpm.tnt_premier.objects.exceptions.BadRequestException
import gpm.tnt_premier.objects.exceptions.DeviceNotActivatedException
import gpm.tnt_premier.objects.exceptions.DeviceNotFoundException
import gpm.tnt_premier.objects.exceptions.ForbiddenException
import gpm.tnt_premier.objects.exceptions.RequestDataValidationException
import gpm.tnt_premier.objects.exceptions.ServiceUnavailableException
import gpm.tnt_premier.objects.exceptions.TokenExpiredException
import gpm.tnt_premier.objects.exceptions.VideoOptionsException
import gpm.tnt_premier.objects.uma.Detail
import gpm.tnt_premier.objects.uma.DetailWrapper
import gpm.tnt_premier.di.providers.GpmUmaGsonProvider
import java.io.IOException
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.net.URL
import java.util.Date
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import gpm.tnt_premier.server.datalayer.INetworkMetadata
import one.premier.logger.Logger
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit

/**
 * apiResultType is the type used to parse response bodies into ApiResponse, and annotations is
 * passed to every converter lookup.
 */
abstract class AbstractResponseHandler(
    val retrofit: Retrofit,
    val annotations: Array<out Annotation>,
    val resultType: Type,
    val apiResultType: Type,
    val profileStrategy: ProfileStrategies
) {
    private companion object {
        const val EMPTY_RESPONSE = "Empty Response"
        const val HEADER_DATE = "Date"

        const val HTTP_SERVER_ERROR_START = 500
        const val HTTP_SERVER_ERROR_END = 599

        const val FIELD_OBJECT_ID = "object_id"
        const val FIELD_ERROR = "error"
        const val FIELD_CODE = "code"
        const val FIELD_MESSAGE = "message"
        const val FIELD_DETAILS = "details"

        const val FIREBASE_API_ERROR_TAG = "ApiError"

        const val MEDIA_SUBTYPE_JSON = "json"

        fun createApiException(
            statusCode: Int,
            statusMessage: String,
            requestUrl: String,
            error: Map<*,*>?
        ): ApiException {
            // A server status in 500..599 always wins. Otherwise the body's error code is used,
            // read as a Double because a generic map holds JSON numbers that way. For example,
            // status 400 with {"code":1402} gives 1402, and status 400 with no code gives 400.
            val errorCode =
                if (statusCode in HTTP_SERVER_ERROR_START..HTTP_SERVER_ERROR_END) statusCode
                else (error?.get(FIELD_CODE) as? Double)?.roundToInt() ?: statusCode

            return when (errorCode) {
                // Code 1400 gives a plain ApiException with the code and URL only when the HTTP
                // status is 409. Any other status gives BadRequestException.
                1400 -> if (statusCode == 409) ApiException(
                    errorCode,
                    statusMessage,
                    requestUrl
                ) else BadRequestException(statusMessage)

                1401 -> ForbiddenException(statusMessage)
                1402 -> TokenExpiredException(statusMessage)
                1403 -> DeviceNotFoundException(statusMessage)
                1404 -> DeviceNotActivatedException(statusMessage)
                1405 -> RequestDataValidationException(statusMessage)
                // This branch is reached when the status is 503, or when a non-5xx response
                // carries 503 as its body code.
                503 -> ServiceUnavailableException(statusMessage)
                else -> ApiException(errorCode, statusMessage, requestUrl)
            }
        }
    }

    /**
     * Only the latest refresh job is kept here, and starting a new one cancels the previous one.
     */
    var updateTokenJob: Job? = null

    /** The HTTP client of [retrofit]; calls are sent through it directly. */
    val okHttpClient: okhttp3.Call.Factory get() = retrofit.callFactory()

    /**
     * These are resolved lazily from Koin on first access, so the container must be started before
     * that.
     */
    val metadata: INetworkMetadata by KoinJavaComponent.getKoin().inject()
    val authProvider: IAuthProvider by KoinJavaComponent.getKoin().inject()
    private val credentialHolder: CredentialHolder by KoinJavaComponent.getKoin().inject()

    /**
     * Holds callbacks waiting for a refreshed token. It is a concurrent queue because callbacks
     * may be added while the IO coroutine drains it.
     */
    private val queue = ConcurrentLinkedQueue<() -> Unit>()

    abstract fun <S> handleResponse(okResponse: Response): retrofit2.Response<ApiResponse<S>>

    fun addToQueue(func: () -> Unit) {
        queue.add(func)
    }

    fun clearAuthData(function: () -> Unit) {
        // Runs on a new IO scope and calls function only after authProvider.clearAuthData() has
        // returned on that coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            authProvider.clearAuthData()
            function()
        }
    }

    fun updateAuthToken(function: () -> Unit, onEmptyResponse: () -> Unit) {
        updateTokenJob?.cancel()
        updateTokenJob = null
        updateTokenJob = CoroutineScope(Dispatchers.IO).launch {
            authProvider.updateAuthToken(proceed = {
                function()
                // replay the calls that waited for the new token
                while (true) {
                    // Polls until the queue is empty, so callbacks added during draining also run
                    // in the same pass.
                    val queued = queue.poll() ?: break
                    queued()
                }
            }, onEmptyResponse = onEmptyResponse)
        }
    }

    /**
     * Converts the body with the first converter that accepts type. A null body (via !!) or any
     * conversion failure gives null instead of an exception.
     */
    fun <S> error(
        type: Class<S>,
        body: ResponseBody?
    ): S? {
        try {
            val convertor = retrofit.nextResponseBodyConverter<S>(
                null,
                type,
                annotations
            )
            return convertor.convert(body!!)
        } catch (ignore: Throwable) {
        }
        return null
    }

    /**
     * Builds a fresh OkHttp call from the Retrofit request, so the profile header is settled
     * before sending.
     */
    open fun createOkCall(originalCall: retrofit2.Call<*>): Call {
        val builder = originalCall.request().newBuilder()
        addProfileIdHeader(builder,profileStrategy)
        val request = builder.build()
        return retrofit.callFactory().newCall(request)
    }

    fun <S> extractErrorResponse(okResponse: Response) : retrofit2.Response<S>{
        // The error response gets a buffered copy, so the original body can still be read later.
        return retrofit2.Response.error<S>(copyOrEmpty(okResponse.body), okResponse)
    }

    /**
     * Returns an empty ApiResponse for a null body, a null conversion result or an IOException.
     * Other exception types are not caught here.
     */
    fun <S> parseApiResult(body: ResponseBody?): ApiResponse<S> {
        if (body == null)
            return ApiResponse()

        val converter = retrofit.responseBodyConverter<ApiResponse<S>>(apiResultType, annotations)
        return try {
            val result = converter.convert(body)
            result ?: ApiResponse()
        } catch (ignore: IOException) {
            ApiResponse()
        }
    }

    fun addProfileIdHeader(
        builder: Request.Builder,
        profileStrategy: ProfileStrategies
    ) {
        // EXCLUDE_ALL always drops the header, and EXCLUDE_MAIN drops it only while the main
        // profile is selected. Every other strategy keeps it.
        val shouldExcludeHeader = when (profileStrategy) {
            ProfileStrategies.EXCLUDE_ALL -> true
            ProfileStrategies.EXCLUDE_MAIN -> metadata.isMainProfileSelected
            else -> false
        }

        val profileId = metadata.currentProfileId()
        when {
            // The header is removed when the profile id is null or blank, so a header already on
            // the request is not sent.
            shouldExcludeHeader || profileId.isNullOrBlank() -> builder.removeHeader("x-user-profile-id")
            else -> builder.header("x-user-profile-id", profileId)
        }
    }

    fun <S> createResponseException(
        httpStatusCode: Int,
        okResponse: Response
    ): Throwable {
        val errorResponse = extractErrorResponse<S>(okResponse)
        val errorResponseBody: ResponseBody? =
            errorResponse.errorBody()?.let {
                copyOrEmpty(it)
            }
        val requestUrl = okResponse.request.url.toString()

        // The message is taken from error.message, then details, then object_id. For example,
        // {"error":{"code":1401,"message":"m"}} gives ForbiddenException("m"). If none of these is
        // a string, apiException stays null.
        val apiException: ApiException? = errorResponseBody
            ?.runCatching {
                retrofit.nextResponseBodyConverter<Any>(
                    null,
                    Any::class.java,
                    annotations
                ).convert(this)
            }
            ?.getOrNull()
            ?.let { body ->
                val errorFields = (body as? Map<*,*>)?.get(FIELD_ERROR) as? Map<*,*>

                val errorMessage =
                    errorFields?.get(FIELD_MESSAGE) as? String
                        ?: ((body as? Map<*,*>)?.get(FIELD_DETAILS) as? String)
                        ?: ((body as? Map<*,*>)?.get(FIELD_OBJECT_ID) as? String)

                errorMessage?.let {
                    createApiException(httpStatusCode, it, requestUrl, errorFields)
                }
            }

        if (apiException != null) {
            logError(apiException, okResponse.request.url.toUrl(), httpStatusCode)
            return apiException
        }

        // no API error in the body, so look for the UMA detail payload
        val detail: Detail? = try {
            // A separate Gson is used here, with static fields skipped and the UMA date adapter
            // registered for Date.
            val gson = GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.STATIC)
                .registerTypeAdapter(Date::class.java, GpmUmaGsonProvider.GpmUmaGsonDateAdapter())
                .create()
            // A new copy is taken because the copy used above has already been read.
            val errorJson = errorResponse.errorBody()?.let { copyOrEmpty(it) }?.string()
            gson.fromJson(errorJson, DetailWrapper::class.java)?.detail
        } catch (e: CancellationException) {
            throw e
        } catch (ignore: Throwable) {
            null
        }

        val httpException: HttpApiException
        if (detail != null) {
            // The server Date header is passed in milliseconds, or 0 when it is missing. This path
            // is not logged.
            httpException = VideoOptionsException(
                httpStatusCode,
                errorResponse.message(),
                detail,
                okResponse.headers.getDate(HEADER_DATE)?.time ?: 0L
            )
        } else {
            httpException = HttpApiException(
                httpStatusCode,
                errorResponse.message()
            )
            logError(httpException, okResponse.request.url.toUrl(), httpStatusCode)
        }
        return httpException
    }

    /**
     * A null body becomes a body holding the text "Empty Response" with no content type. Otherwise
     * the whole source is buffered and a clone of that buffer is returned, leaving the original
     * readable.
     */
    fun copyOrEmpty(body: ResponseBody?): ResponseBody {
        return when (body) {
            null -> {
                val sourceBytes = EMPTY_RESPONSE.toByteArray()
                val contentLength = sourceBytes.size
                Buffer().write(sourceBytes).asResponseBody(
                    null,
                    contentLength.toLong()
                )
            }
            else -> {
                try {
                    // Reads only when nothing is buffered yet. A partly buffered source is cloned
                    // as it is, and after an IOException whatever was buffered is cloned.
                    if (body.source().buffer.size == 0L) {
                        body.source().request(Long.MAX_VALUE)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                val sourceBuffer = body.source().buffer
                val originalBuffer = sourceBuffer.clone()
                originalBuffer.asResponseBody(
                    body.contentType(),
                    body.contentLength()
                )
            }
        }
    }

    fun isAuthorised() = credentialHolder.isAuthorized
    /**
     * Only checks that the refresh token is not blank, not whether it has expired.
     */
    fun isRefreshTokenValid() = credentialHolder.refreshToken.isNotBlank()

    /**
     * Logs under the ApiError tag a new Throwable whose message joins the subclass tag, URL, code
     * and exception text.
     */
    fun logError(exception: Throwable, requestUrl: URL, responseCode: Int) {
        Logger.error(
            FIREBASE_API_ERROR_TAG, Throwable(
                "$tag: $requestUrl failed with $responseCode.  $exception"
            )
        )
    }

    abstract val tag: String
}
