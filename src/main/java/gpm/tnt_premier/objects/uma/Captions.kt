/*
 * Describes one caption track as Gson maps it from JSON, pairing its file and format with a nested
 * language object.
 */
package gpm.tnt_premier.objects.uma

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Captions(
    @SerializedName("format")
    val format: String,
    @SerializedName("langTitle")
    val langTitle: String,
    @SerializedName("file")
    val file: String,
    @SerializedName("language_obj")
    val languageObject: LanguageObject
) : Serializable
