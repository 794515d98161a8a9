/*
 * Maps a play-access reply from JSON that carries only a nullable id.
 */
package gpm.tnt_premier.domain.entity.api.gpmUma.play

import com.google.gson.annotations.SerializedName

data class PlayAccessResponse (

        @SerializedName("id")
        val id: String? = null

)
