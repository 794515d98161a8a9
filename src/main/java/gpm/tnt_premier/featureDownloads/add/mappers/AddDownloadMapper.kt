/*
 * Turns each download stream into a StreamsItem whose text joins a quality label with a
 * human-readable size. String lookups come from the delegated ResourceManager, and the label comes
 * from VideoQualityMapper. The output keeps the order and length of the input list.
 */
package gpm.tnt_premier.featureDownloads.add.mappers

import gpm.tnt_premier.domain.entity.download.DownloadStream
import gpm.tnt_premier.featureBase.mappers.VideoQualityMapper
import gpm.tnt_premier.featureDownloads.R
import gpm.tnt_premier.featureDownloads.add.models.StreamsItem
import gpm.premier.component.ui.resources.ResourceManager

import javax.inject.Inject
import kotlin.math.min

class AddDownloadMapper @Inject constructor(
    resourceManager: ResourceManager,
    private val videoQualityMapper: VideoQualityMapper,
) : ResourceManager by resourceManager {

    fun map(streams: List<DownloadStream>): List<StreamsItem> {
        return streams.map { stream ->
            val videoQuality = videoQualityMapper.mapQuality(stream.resolution.let { min(it.width, it.height) })
            // Size is treated as bytes, with each unit 1024 times the previous one.
            val megabytes = stream.size / 1024f / 1024f
            val gigabytes = megabytes / 1024f
            val text = getString(
                R.string.download_add_stream_text,
                videoQuality,
                when {
                    // A strict > picks the unit: 1610612736 bytes gives 1.5 gigabytes, but exactly
                    // 1073741824 bytes gives gigabytes 1.0, which is not > 1, so it shows as 1024
                    // megabytes.
                    gigabytes > 1 -> getString(R.string.download_gigabytes, gigabytes)
                    megabytes > 1 -> getString(R.string.download_megabytes, megabytes)
                    else -> getString(R.string.download_kilobytes, stream.size / 1024f)
                }
            )
            StreamsItem(stream = stream, text = text)
        }
    }
}
