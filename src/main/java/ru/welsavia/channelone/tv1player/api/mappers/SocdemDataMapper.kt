/*
 * Builds a SocioDemographic from a raw JSON object and a map of parameter keys to labels. Each
 * field is read in its own try block, so a badly typed value is logged and replaced rather than
 * failing the whole mapping. The recheck flag falls back to true, the expiry date to the current
 * time, and the array to null. For each map entry, the values under that key across all array
 * objects are joined into one string. Any other failure returns the default SocioDemographic.
 */
package ru.welsavia.channelone.tv1player.api.mappers

import com.google.gson.JsonObject

import java.util.Date

import ru.welsavia.channelone.tv1player.api.model.SocioDemographic
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.TimeUtils

private const val SOCDEM_MAPPER_TAG = "SOCDEM_DATA_MAPPER"

internal object SocdemDataMapper {
    fun map(
        rawSocdemData: JsonObject?,
        paramsMap: Map<String, String>
    ): SocioDemographic {
        return try {
            val recheckOnChannelChange = try {
                rawSocdemData?.get("recheck_on_channel_change")?.asBoolean ?: true
            } catch (e: Exception) {
                Loggi.w(
                    SOCDEM_MAPPER_TAG,
                    "recheckOnChannelChange is not a Boolean: ${e.message}"
                )
                true
            }

            // A null object or missing key also falls back to now, formatted with the same pattern
            // as the catch branch.
            val expiryDate = try {
                rawSocdemData?.get("expiry_date")?.asString
                    ?: TimeUtils.dateToStringNotNullable(Date(), "yyyy-MM-dd'T'HH:mm:ssZ")
            } catch (e: Exception) {
                Loggi.w(
                    SOCDEM_MAPPER_TAG,
                    "expiryDate is not a String: ${e.message}"
                )
                TimeUtils.dateToStringNotNullable(Date(), "yyyy-MM-dd'T'HH:mm:ssZ")
            }
            val socdemDataArray = try {
                rawSocdemData?.getAsJsonArray("socio_demographics")
            } catch (e: Exception) {
                Loggi.w(
                    SOCDEM_MAPPER_TAG,
                    "socioDemographics is not an Array: ${e.message}"
                )
                null
            }
            val demographics = mutableListOf<String>()
            // With a null array the list stays empty. Otherwise one string is added per paramsMap
            // entry, even when no object holds that key.
            socdemDataArray?.let { socdemData ->
                paramsMap.entries.forEach {
                    // Format: "<param value>;<value1>:<value2>:..."
                    val demographic = "${it.value};" +
                        socdemData.asList()
                            .filter { socdemInfoJson ->
                                socdemInfoJson.asJsonObject.get(it.key) != null
                            }
                            .joinToString(separator = ":") { socdemInfoJson ->
                                socdemInfoJson.asJsonObject.get(it.key).asString
                            }
                    // Example: entry "age" to "A" with objects {"age":"18"}, {"x":1}, {"age":"25"}
                    // gives "A;18:25"; with no matches it gives "A;".
                    demographics.add(demographic)
                }
            }
            SocioDemographic(
                recheckOnChannelChange = recheckOnChannelChange,
                expiryDate = expiryDate,
                rawSocdemProperties = demographics
            )
        } catch (e: Exception) {
            Loggi.w(SOCDEM_MAPPER_TAG, "socdem data processing error: ${e.message}")
            // Reached when, for instance, an array element is not a JSON object or a matched value
            // cannot be read as a string.
            SocioDemographic.getDefaultSocioDemographic()
        }
    }
}
