/*
 * Gson-mapped remote config: a timestamp plus properties keyed by string.
 */
package one.premier.features.toggler.objects

import com.google.gson.annotations.SerializedName

data class Config(
    @SerializedName("tiemstamp")
    val tiemstamp: Long,
    @SerializedName("properties")
    val properties: Map<String, Property>
)
