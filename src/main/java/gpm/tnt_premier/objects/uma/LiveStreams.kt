/*
 * Wraps the nullable list of HLS entries under the "hls" key.
 */
package gpm.tnt_premier.objects.uma

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LiveStreams(
    @SerializedName("hls")
    val hls: List<Hls>? = null
) : Serializable
