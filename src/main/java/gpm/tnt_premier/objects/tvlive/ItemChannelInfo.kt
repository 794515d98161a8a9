/*
 * Turns either a legacy Channel or a ChannelV2 into one flat, Gson-annotated ItemChannelInfo used
 * as a PostModel. Both companion factories map fields the same way and pick the link that matches
 * the caller's valvoroType. The Channel path converts its program data to the V2 shape, while the
 * ChannelV2 path passes program data through unchanged.
 */
package gpm.tnt_premier.objects.tvlive

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.converters.ChannelProgramToChannelProgramV2Converter
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.channels.ChannelProgramV2
import gpm.tnt_premier.objects.channels.ChannelV2
import gpm.tnt_premier.objects.channels.findCurrentProgram

/**
 * Gson reads and writes each field under its SerializedName key, and currentProgram and programs
 * keep their defaults when a caller leaves them out.
 */
data class ItemChannelInfo(
    @SerializedName("umaId")
    val umaId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("logoUrl")
    val logoUrl: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("videoId")
    val videoId: String?,
    @SerializedName("valvoro")
    val valvoro: Boolean,
    @SerializedName("valvoroLink")
    val valvoroLink: String?,
    @SerializedName("valvoroToken")
    val valvoroToken: String?,
    @SerializedName("current_program")
    val currentProgram: ChannelProgramV2? = null,
    @SerializedName("programs")
    val programs: List<ChannelProgramV2> = emptyList()
) : PostModel {
    companion object {
        /**
         * Gets the current program from findCurrentProgram; if it returns null, currentProgram
         * stays null rather than being converted.
         */
        fun create(channel: Channel, valvoroType: String): ItemChannelInfo {
            // One converter instance handles both the single current program and the whole
            // programs list.
            val c = ChannelProgramToChannelProgramV2Converter()

            // Missing id, name, logo and slug become empty strings rather than null. valvoroLink
            // is the first link whose name equals valvoroType, or null when no link matches or
            // valvoroLinks is null.
            return ItemChannelInfo(
                channel.id ?: "",
                channel.name ?: "",
                channel.logo ?: "",
                channel.slug ?: "",
                channel.videoId,
                channel.valvoro,
                channel.valvoroLinks?.firstOrNull { valvoroType == it.name }?.link,
                channel.valvoroToken,
                channel.findCurrentProgram()?.let { c.convert(it) },
                c.convert(channel.programs)
            )
        }

        /**
         * Needs no conversion because ChannelV2 already holds V2 programs. The id comes from
         * umaId, and for valvoroType "hd" with links named [sd, hd, hd], the first "hd" link wins.
         */
        fun create(channel: ChannelV2, valvoroType: String): ItemChannelInfo {
            // Missing umaId, name, logo and slug become empty strings, as in the Channel overload.
            return ItemChannelInfo(
                channel.umaId ?: "",
                channel.name ?: "",
                channel.logo ?: "",
                channel.slug ?: "",
                channel.videoId,
                channel.valvoro,
                channel.valvoroLinks?.firstOrNull { valvoroType == it.name }?.link,
                channel.valvoroToken,
                channel.currentNewProgram(),
                channel.tvPrograms
            )
        }
    }
}
