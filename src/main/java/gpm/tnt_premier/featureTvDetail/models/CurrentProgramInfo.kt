package gpm.tnt_premier.featureTvDetail.models

/**
 * The programme currently airing on a channel. Each field defaults to an empty string.
 */
data class CurrentProgramInfo(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val image: String = "",
)
