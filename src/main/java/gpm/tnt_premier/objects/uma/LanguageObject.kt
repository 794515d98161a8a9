/*
 * Carries one language code read by Gson from the "code" key.
 */
package gpm.tnt_premier.objects.uma

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LanguageObject(
    @SerializedName("code")
    val code: String
) : Serializable
