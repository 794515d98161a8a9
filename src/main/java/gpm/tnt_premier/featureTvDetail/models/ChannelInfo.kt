package gpm.tnt_premier.featureTvDetail.models

/**
 * Channel details, including the programme airing now. Every field has a default, so ChannelInfo()
 * gives an empty placeholder.
 */
data class ChannelInfo(
    val id: String = "",
    val name: String = "",
    val description: String = "",
    val mediaId: String = "",
    val vodId: String = "",
    val currentProgramInfo: CurrentProgramInfo = CurrentProgramInfo()
)
