package gpm.tnt_premier.features.downloads.businesslayer.objects.models

/**
 * Being a data class, equality covers every field including the episode list, so two items with
 * the same id can still be unequal.
 */
data class DownloadTvSeriesItem(
    override val id: String,
    override var title: String?,
    override val imageUrl: String?,
    override val description: String?,
    override var licenseFoulDate: Long?,
    override var lastUpdateTime: Long,
    val downloadFilmItems: MutableList<DownloadEpisodeItem>,
    override val channelId: String?,
    override val type: String?,
    override val ageRestriction: Int?,
    val responseModelTag: String?
) : DownloadItem {

    // Size is the sum of the episodes' sizes; assigning it has no effect.
    override var size: Long
        get() = downloadFilmItems.sumOf { it.size }
        set(_) {}
}
