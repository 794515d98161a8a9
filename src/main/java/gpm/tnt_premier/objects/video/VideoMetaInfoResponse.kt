/*
 * Groups bonus, episode and trailer pages from one JSON response; any may be null.
 */
package gpm.tnt_premier.objects.video

import com.google.gson.annotations.SerializedName

data class VideoMetaInfoResponse(
	@SerializedName("videoBonuses")
	val videoBonuses: VideoResultItems?,
	@SerializedName("videoEpisodes")
	val videoEpisodes: VideoResultItems?,
	@SerializedName("videoTrailers")
	val videoTrailers: VideoResultItems?
)
