package tech.galvatix.player.uma.domain.model.track

import com.google.gson.annotations.SerializedName

/**
 * The show a track belongs to, from the "tv" object of the track info; every field may be
 * missing.
 */
class TV {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("seasons_count")
    var seasonsCount: Int? = null

    @SerializedName("episode_count")
    var episodesCount: Int? = null
}
