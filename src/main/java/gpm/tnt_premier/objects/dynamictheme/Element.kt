/*
 * Named theme element with its list of Value entries; both stay null when absent from JSON.
 */
package gpm.tnt_premier.objects.dynamictheme

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Element(
    @SerializedName("elementName")
    val elementName: String? = null,
    @SerializedName("values")
    val values: List<Value>? = null
) : Serializable
