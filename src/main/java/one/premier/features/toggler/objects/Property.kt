/*
 * Gson-mapped entry for one flag: experiment and variant ids, a description and an untyped value.
 * key defaults to empty when omitted in Kotlin construction.
 */
package one.premier.features.toggler.objects

import com.google.gson.annotations.SerializedName

data class Property(
    @SerializedName("experimentId")
    var experimentId: String,
    @SerializedName("experimentName")
    var experimentName: String,
    @SerializedName("description")
    var description: String,
    @SerializedName("variantId")
    var variantId: String,
    @SerializedName("value")
    var value: Any?,
    @SerializedName("key")
    val key: String = ""
)
