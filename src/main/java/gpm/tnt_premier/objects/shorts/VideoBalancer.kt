/*
 * Wraps the optional "default" string from JSON and is Serializable, so Java serialization can
 * carry it.
 */
package gpm.tnt_premier.objects.shorts

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VideoBalancer(
    @SerializedName("default") val default: String? = null,
): Serializable {
    companion object {
        /**
         * This fixed version id is checked when a stored instance is deserialized.
         */
        private const val serialVersionUID = 1L
    }
}
