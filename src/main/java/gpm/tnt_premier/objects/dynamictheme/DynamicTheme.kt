/*
 * Gson-mapped theme: a required color scheme name plus optional schema configurations, each
 * holding elements and a picture.
 */
package gpm.tnt_premier.objects.dynamictheme

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DynamicTheme(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("colorSchemeName")
    val colorSchemeName: String,
    @SerializedName("schemaConfigurations")
    val schemaConfigurations: List<SchemaConfiguration>? = null
) : Serializable
