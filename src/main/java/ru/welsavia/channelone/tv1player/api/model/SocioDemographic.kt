/*
 * Models socio-demographic settings as a recheck flag, an expiry string and raw "key;value"
 * entries. Each read of its properties derives an expiry timestamp and a parsed map. toString
 * writes the fields as one "|"-separated line, and the field order matches the PLACE_ indices.
 */
package ru.welsavia.channelone.tv1player.api.model

import java.util.Date
import java.util.HashMap
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.TimeUtils

class SocioDemographic(
    val recheckOnChannelChange: Boolean,
    val expiryDate: String,
    val rawSocdemProperties: List<String>?
) {

    val expiryDateTimestamp: Long
        get() {
            val date = TimeUtils.stringToDate(expiryDate, "yyyy-MM-dd'T'HH:mm:ssZ", true)
            // An expiry string that TimeUtils cannot turn into a date yields Long.MAX_VALUE, so it
            // compares as later than any real timestamp.
            return date?.time ?: Long.MAX_VALUE
        }

    val socdemProperties: Map<String, String>
        get() {
            return if (!rawSocdemProperties.isNullOrEmpty()) {
                try {
                    val socdemMap = HashMap<String, String>()
                    rawSocdemProperties.forEach { rawProperty ->
                        val properties = rawProperty.split(DELIMITER_MACROS)
                        // Only entries with exactly one ";" are kept: "a;1" adds a→1, while "a" or
                        // "a;1;2" are dropped, and a repeated key keeps its last value.
                        if (properties.size == 2) {
                            socdemMap[properties[0]] = properties[1]
                        }
                    }
                    socdemMap
                } catch (e: Exception) {
                    Loggi.w("SOCIO_DEMOGRAPHICS", "socio demographics parse error: ${e.message}")
                    emptyMap()
                }
            } else {
                emptyMap()
            }
        }

    /**
     * With flag true, expiry E and entries ["a;1","b;2"] this gives "true|E|a;1/b;2"; with no
     * entries it ends in "true|E|".
     */
    override fun toString(): String {
        return buildString {
            append(recheckOnChannelChange)
            append(DELIMITER_PARAM)
            append(expiryDate)
            append(DELIMITER_PARAM)
            if (!rawSocdemProperties.isNullOrEmpty()) {
                append(rawSocdemProperties.joinToString(DELIMITER_LIST_ELEMENT))
            }
        }
    }

    companion object {
        const val PLACE_IS_RECHECK_ON_CHANNEL_CHANGE = 0
        const val PLACE_EXPIRY_TIME = 1
        const val PLACE_SOCDEM_PARAMS = 2

        const val DELIMITER_PARAM = "|"
        const val DELIMITER_LIST_ELEMENT = "/"
        const val DELIMITER_MACROS = ";"
        const val DELIMITER_USERS = ":"

        /**
         * Expiry is the current time formatted with the same pattern, recheck is on, and there are
         * no entries.
         */
        fun getDefaultSocioDemographic() = SocioDemographic(
            true,
            TimeUtils.dateToStringNotNullable(
                Date(),
                "yyyy-MM-dd'T'HH:mm:ssZ"
            ),
            null
        )
    }
}
