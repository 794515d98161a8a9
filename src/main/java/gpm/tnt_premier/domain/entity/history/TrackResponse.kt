/*
 * Gson response model: position is typed String, not Int, and no field has a default.
 */
package gpm.tnt_premier.domain.entity.history

import com.google.gson.annotations.SerializedName

data class TrackResponse(
  @SerializedName("video_id") val video_id: String,
  @SerializedName("user_id") val user_id: String,
  @SerializedName("position") val position: String,
)
