/*
 * One theme configuration: a nullable list of elements and an optional picture, both Gson-mapped.
 */
package gpm.tnt_premier.objects.dynamictheme

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SchemaConfiguration(
    @SerializedName("elements")
    val elements: List<Element>? = null,
    @SerializedName("picture")
    val picture: Picture? = null
) : Serializable
