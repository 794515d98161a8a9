/*
 * Holds one restriction notice's text with its id and weight, all optional and null by default,
 * and is Java-serializable.
 */
package gpm.tnt_premier.objects.uma

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RestrictionNoticeDto(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("weight")
    val weight: Int? = null
) : Serializable
{
    companion object {
        private const val serialVersionUID = 1L
    }
}
