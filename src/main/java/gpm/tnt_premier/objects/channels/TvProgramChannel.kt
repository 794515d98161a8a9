/*
 * Gson model of the channel name and logo attached to a programme.
 */
package gpm.tnt_premier.objects.channels

import com.google.gson.annotations.SerializedName

data class TvProgramChannel(
	@SerializedName("name")
	val name: String? = null,
	@SerializedName("channelLogo")
	val channelLogo: String? = null
)
