package one.premier.core.network.impl.data.error

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Парсит тело ответа об ошибке сервера в [ErrorInfo].
 * Ожидает JSON-формат: `{ "error": { "code": Int, "message": String } }`
 * Возвращает null, если поле `error.code` отсутствует или не является числовым значением.
 */
internal class ApiErrorParser {

    /**
     * Разбирает сырое тело ответа об ошибке и извлекает данные об ошибке.
     *
     * @param rawBody Сырое тело ответа в виде строки, ожидаемое содержащее JSON с полем `error`,
     *                содержащим объект с полями `code` и `message`.
     * @return [ErrorInfo], содержащий извлечённый код ошибки и опциональное сообщение,
     *         или null, если тело пустое или поле `error.code` отсутствует или не является числовым.
     */
    fun parse(rawBody: String): ErrorInfo? {
        // Malformed JSON, or error or code of the wrong JSON type, throws here and yields null.
        return try {
            if (rawBody.isBlank()) return null

            val root = Json.parseToJsonElement(rawBody).jsonObject

            val errorObj = root[FIELD_ERROR]?.jsonObject ?: return null
            // Accepts 401 and "401" alike; JSON null, "4.2" or values beyond Int range give null.
            val code = errorObj[FIELD_CODE]?.jsonPrimitive?.contentOrNull?.toIntOrNull()
                ?: return null
            // A missing or null message is allowed; a number such as 5 becomes "5".
            val message = errorObj[FIELD_MESSAGE]?.jsonPrimitive?.contentOrNull

            ErrorInfo(code, message)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Представляет ошибку, полученную из API.
     *
     * @property code Код ошибки, передаваемый сервером.
     * @property message Опциональное сообщение об ошибке, передаваемое сервером.
     */
    data class ErrorInfo(
        val code: Int,
        val message: String?
    )

    /**
     * These keys must match the server's error body layout.
     */
    companion object {
        @Deprecated("Избегайте использования жестко заданных ключей в коде")
        const val FIELD_ERROR = "error"
        @Deprecated("Избегайте использования жестко заданных ключей в коде")
        const val FIELD_CODE = "code"
        @Deprecated("Избегайте использования жестко заданных ключей в коде")
        const val FIELD_MESSAGE = "message"
    }
}
