package gpm.tnt_premier.featureDownloads.list.model

data class DownloadTvSeriesItem(
    override val id: String,
    override var title: String?,
    override val imageUrl: String?,
    override val description: String?,
    override var licenseFoulDate: Long?,
    override var lastUpdateTime: Long,
    val downloadFilmItems: List<DownloadEpisodeItem>
): DownloadItem {
    /**
     * Outside the constructor, so not in equals or copy; episodes 100 and 250 give 350.
     */
    override var size: Long
        get() = downloadFilmItems.sumOf { it.size }
        set(value) = Unit // размер тут задавать не нужно, будет равен сумме всех серий
}
