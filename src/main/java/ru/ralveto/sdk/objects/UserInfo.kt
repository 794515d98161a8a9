package ru.ralveto.sdk.objects

import org.json.JSONArray
import org.json.JSONObject

/**
 * Класс данных, который представляет информацию о пользователе.
 *
 * @property data Map, содержащий данные пользователя.
 */
public data class UserInfo(
    val data: Map<String, Any?>
) {

    /**
     * Возвращает номер телефона пользователя.
     *
     * @throws IllegalStateException если данные о номере телефона отсутствуют.
     */
    public val phone: String
        get() = data["phone"]?.toString() ?: throw IllegalStateException("Phone is missing in data")

    /**
     * Возвращает уникальный идентификатор пользователя (SUB).
     *
     * @throws IllegalStateException если данные о SUB отсутствуют.
     */
    public val sub: String
        get() = data["sub"]?.toString() ?: throw IllegalStateException("Sub is missing in data")

    /**
     * Converts between JSON text and plain Kotlin maps and lists, so data holds no org.json
     * objects.
     */
    public companion object {

        /**
         * Преобразует JSONArray в список значений.
         *
         * @param array JSONArray для преобразования.
         * @return Список значений.
         */
        private fun toList(array: JSONArray): List<Any?> {
            val list = mutableListOf<Any?>()
            for (i in 0 until array.length()) {
                // Nested objects and arrays are converted recursively, so deep values become maps
                // and lists too.
                var value = array[i]
                if (value == JSONObject.NULL) {
                    value = null
                } else if (value is JSONObject) {
                    value = toMap(value)
                } else if (value is JSONArray) {
                    value = toList(value)
                }
                list.add(value)
            }
            return list
        }

        /**
         * Преобразует JSONObject в Map.
         *
         * @param json JSONObject для преобразования.
         * @return Map представление JSONObject.
         */
        private fun toMap(json: JSONObject): Map<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                var value = json[key]
                // JSON null is stored as Kotlin null, so phone and sub throw on it rather than
                // returning the text "null".
                if (value == JSONObject.NULL) {
                    value = null
                } else if (value is JSONObject) {
                    value = toMap(value)
                } else if (value is JSONArray) {
                    value = toList(value)
                }
                map[key] = value
            }
            return map
        }

        /**
         * Декодирует JSON-строку в объект UserInfo.
         *
         * @param jsonString JSON-строка, представляющая информацию о пользователе.
         * @return объект UserInfo.
         */
        public fun decodeUserInfo(jsonString: String): UserInfo {
            // Throws JSONException if the string is not a JSON object.
            val json = JSONObject(jsonString)
            return UserInfo(toMap(json))
        }

        /**
         * Кодирует объект UserInfo в JSON-строку.
         *
         * @param user объект UserInfo.
         * @return JSON-строка, представляющая информацию о пользователе.
         */
        public fun encodeUserInfo(user: UserInfo): String {
            // JSONObject wraps nested maps and lists again; entries whose value is null are left
            // out of the output.
            return JSONObject(user.data).toString()
        }
    }
}
