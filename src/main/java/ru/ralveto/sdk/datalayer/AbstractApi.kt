package ru.ralveto.sdk.datalayer

import android.content.Context
import android.net.Uri
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.exceptions.ExceptionFactory
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.objects.GidClientConfig
import ru.ralveto.sdk.objects.GidConfig
import ru.ralveto.sdk.objects.OpenAuthToken

/**
 * Базовый класс для запросов к api gid
 */
@Suppress("MemberVisibilityCanBePrivate")
abstract class AbstractApi {

    /**
     * Базовый URL для запросов
     *
     * @return базовый url использумый для формирования запроса
     */
    abstract fun baseUrl(): String

    /**
     * Фабрика по созданию объектов
     */
    val factory: GidObjectFactory by lazy {
        // Resolved from the service locator on first access, so the locator must be populated
        // before then.
        GidServiceLocator.inject(GidObjectFactory::class.java)
    }

    /**
     * Фабрика по созданию ошибок
     */
    val exceptionFactory: ExceptionFactory by lazy {
        GidServiceLocator.inject(ExceptionFactory::class.java)
    }

    /**
     * Данные клиента
     */
    private val clientConfig: GidClientConfig
        get() = GidClientConfigProvider.clientConfig

    /**
     * Текущий контекст приложения
     */
    val context: Context by lazy {
        GidServiceLocator.inject(Context::class.java)
    }

    val config: GidConfig get() = GidConfigProvider.config

    /**
     * Генерация заголовков с добавлением auth тоека к запросу
     *
     * @param token auth токен
     * @return карта заголовков
     */
    fun createAuthenticatedHeaders(token: OpenAuthToken): Map<String, String> = mutableMapOf(
        "Authorization" to "${getTokenType(token)} ${token.accessToken}"
    )

    /**
     * Генерация заголовков с добавлением auth тоека к запросу
     *
     * @param accessToken auth токен
     * @return карта заголовков
     */
    fun createAuthenticatedHeadersUserInfo(accessToken: String) = mapOf(
        "Authorization" to "Bearer $accessToken"
    )

    /**
     * Создание связи (connection) к url с параметрами и переадресацией
     *
     * @param path путь к запросу
     * @param params параметры url
     * @param followRedirects переадресация
     * @return @[HttpURLConnection] открытое, но не закрытое для, дополнительных публикаций текста
     */
    fun createConnection(
        path: String,
        params: Map<String, String>? = null,
        followRedirects: Boolean = false,
    ): HttpURLConnection {
        // baseUrl() and path are joined as plain strings, so any separator must come from one of
        // them. Query values are encoded by the Uri builder.
        val connectionUri = Uri
            .parse(baseUrl() + path)
            .buildUpon()
            .apply {
                params?.entries?.forEach {
                    appendQueryParameter(it.key, it.value)
                }
            }
            .build()
            .toString()
        val connection = URL(connectionUri)
            .openConnection() as HttpURLConnection
        GidLogger.d("connection url ${connection.url}")
        connection.connectTimeout = TIMEOUT_CONNECT
        connection.readTimeout = TIMEOUT_READ
        // When false (the default), a redirect is not followed. It reaches checkResponse as the
        // response itself.
        connection.instanceFollowRedirects = followRedirects
        val externalId = clientConfig.externalId
        // A null or empty externalId both fall back to "-1", so the track header is always sent.
        val trackId = externalId?.takeIf { it.isNotEmpty() } ?: DEFAULT_EXTERNAL_ID
        connection.setRequestProperty("x-sso-track-id", trackId)
        return connection
    }

    /**
     * Обработчик результата
     *
     * @param connection текущая связь
     */
    fun checkResponse(connection: HttpURLConnection) {
        connection.connect()
        val code = connection.responseCode
        GidLogger.d("response code $code")
        // Only 200, 201, 202, 204 and 205 pass. Any other code, including 302 and 400, throws with
        // the error body as the message.
        if (code != HTTP_CODE_200
            && code != HTTP_CODE_201
            && code != HTTP_CODE_202
            && code != HTTP_CODE_204
            && code != HTTP_CODE_205
        ) {
            val message = connection.errorStream?.run {
                downloadBody(this)
            } ?: ""
            throw exceptionFactory.createGidException(body = message)
        }
    }

    /**
     * Добавление заголовков к запросу
     *
     * @param connection текущая связь
     * @param headers карта заголовков
     */
    fun addHeaders(
        connection: HttpURLConnection,
        headers: Map<String, String>,
    ) {
        headers.entries.forEach {
            connection.setRequestProperty(it.key, it.value)
        }
        // Logs header names only, so Authorization values stay out of the log.
        GidLogger.d("headers ${connection.requestProperties.keys}")
    }

    /**
     * Получение заголовков из полученного от сервере ответа
     *
     * @param connection текущая связь
     * @return карта заголовков
     */
    fun downloadHeaders(connection: HttpURLConnection): Map<String, List<String>>? {
        return connection.headerFields
    }

    /**
     * Чтение данных из полученного ответа
     *
     * @param stream поток доступа к данным ответа
     * @return текст ответа
     */
    @Throws(IOException::class)
    fun downloadBody(stream: InputStream): String {
        var response: String
        BufferedReader(
            InputStreamReader(stream)
        ).use {
            val sb = StringBuilder()
            // Every line gets a trailing newline: "a\r\nb" becomes "a\nb\n", and an empty stream
            // gives "".
            var digest: String? = it.readLine()
            while (digest != null) {
                sb.append(digest).appendLine()
                digest = it.readLine()
            }
            response = sb.toString()
            // The body is masked before logging.
            GidLogger.d("response ${GidUtils.maskSensitiveData(response)}")
        }
        return response
    }

    /**
     * Загрузка тела для поста
     *
     * @param stream текущий поток записи
     * @param body текст данных
     */
    @Throws(IOException::class)
    fun uploadBody(stream: OutputStream, body: String) {
        val writer = BufferedWriter(
            OutputStreamWriter(stream, "UTF-8")
        )
        try {
            writer.write(body)
            writer.flush()
            // Closing the writer flushes and closes the connection's output stream. The finally
            // block still closes it if write throws.
            writer.close()
            stream.close()
        } finally {
            writer.close()
        }
    }

    /**
     * Установка параметров для передачи по методу post
     *
     * @param connection текущая связь
     * @param contentType тип передачи данных json или form
     * @param body тело данных
     */
    @Throws(IOException::class)
    fun post(
        connection: HttpURLConnection,
        contentType: String,
        body: String,
    ) {
        // Method and Content-Type must be set before outputStream is requested, because that call
        // starts the request and the headers cannot change afterwards.
        connection.requestMethod = HTTP_METHOD_POST
        connection.setRequestProperty("Content-Type", contentType)
        connection.doOutput = true
        val oStream = connection.outputStream
        uploadBody(oStream, body)
        // Logged only after the upload succeeded, and masked.
        GidLogger.d("connection body ${GidUtils.maskSensitiveData(body)}")
    }

    /**
     * Uppercases only the first character: "bearer" gives "Bearer" and "BEARER" stays as is. An
     * empty tokenType gives "", which leaves the header as " <token>".
     */
    private fun getTokenType(token: OpenAuthToken): String {
        return token.tokenType.mapIndexed { index, c ->
            if (index == 0) {
                if (c.isLowerCase()) {
                    c.titlecase(Locale.getDefault())
                } else {
                    c.toString()
                }
            } else c
        }.joinToString("")
    }

    companion object {
        /**
         * HTTPCode.200 Ok
         */
        @JvmStatic
        val HTTP_CODE_200 = 200

        /**
         * HTTPCode.201 Created
         */
        @JvmStatic
        val HTTP_CODE_201 = 201

        /**
         * HTTPCode.202 IsAccepted
         */
        @JvmStatic
        val HTTP_CODE_202 = 202

        /**
         * HTTPCode.204 NoContent
         */
        @JvmStatic
        val HTTP_CODE_204 = 204

        /**
         * HTTPCode.205 ResetContent
         */
        @JvmStatic
        val HTTP_CODE_205 = 205

        /**
         * HTTPCode.302 Redirect
         */
        @JvmStatic
        val HTTP_CODE_302 = 302

        /**
         * HTTPCode.400 BadRequeat
         */
        @JvmStatic
        val HTTP_CODE_400 = 400

        /**
         * HTTPMethod Get
         */
        @JvmStatic
        val HTTP_METHOD_GET = "GET"

        /**
         * HTTPMethod Post
         */
        @JvmStatic
        val HTTP_METHOD_POST = "POST"

        /**
         * Тип передачи данных Json
         */
        @JvmStatic
        val APPLICATION_JSON = "application/json; charset=UTF-8"

        /**
         * Тип передачи данных Form
         */
        @JvmStatic
        val APPLICATION_FORM = "application/x-www-form-urlencoded"

        /**
         * Таймаут соединения
         */
        protected const val TIMEOUT_CONNECT = 5000

        /**
         * Таймаут чтения
         */
        protected const val TIMEOUT_READ = 5000

        private const val DEFAULT_EXTERNAL_ID = "-1"
    }
}
