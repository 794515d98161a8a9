/*
 * Turns download domain data into display models. Storage info becomes a MemoryInfo with formatted
 * sizes and a used-space fraction. Each DownloadState becomes a DownloadsItem with a title, a
 * season/episode subtitle, status text, progress text and a control state. All text comes from the
 * ResourceManager methods that the class exposes through delegation, and mapSize is the byte
 * formatter both mappings share. The list overload maps each state in order with the single-state
 * overload.
 */
package gpm.tnt_premier.featureDownloads.downloads.common.mappers

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.DimenRes
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import gpm.tnt_premier.domain.entity.download.DownloadState
import gpm.tnt_premier.domain.entity.download.DownloadStorageInfo
import gpm.tnt_premier.featureDownloads.R
import gpm.tnt_premier.featureDownloads.downloads.common.models.DownloadsItem
import gpm.tnt_premier.featureDownloads.downloads.details.models.MemoryInfo
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

/**
 * Маппер для преобразования [DownloadState] в [DownloadsItem] и [DownloadStorageInfo] в [MemoryInfo]
 *
 */
class DownloadsMapper @Inject constructor(resourceManager: ResourceManager) : ResourceManager by resourceManager {

    fun map(downloadStorageInfo: DownloadStorageInfo): MemoryInfo {
        val total: String = mapSize(downloadStorageInfo.totalSpace)
        val free: String = mapSize(downloadStorageInfo.freeSpace)

        // A zero total returns 0 instead of dividing. Otherwise, for example, a total of 1000 and
        // free space of 250 give 750 used and a progress of 0.75, and free space above the total
        // gives a negative ratio that is clamped to 0.
        val percentage: Float = when (downloadStorageInfo.totalSpace) {
            0L -> {
                0f
            }

            else -> {
                val current = downloadStorageInfo.totalSpace - downloadStorageInfo.freeSpace

                // Доля занятого места, ограниченная диапазоном [0, 1]
                val ratio = current / downloadStorageInfo.totalSpace.toFloat()
                when {
                    ratio < 0f -> 0f
                    ratio > 1f -> 1f
                    else -> ratio
                }
            }
        }

        return MemoryInfo(
            freeSpace = free,
            totalSpace = total,
            progress = percentage
        )
    }

    fun map(downloadState: DownloadState): DownloadsItem {
        val id = downloadState.downloadId

        // The series title is used when present, and the extras title is used when series or its
        // title is null.
        val title = downloadState.extras.run {
            series?.title ?: title
        }

        val description = with(downloadState.extras) {
            val season = series?.season
            val episode = series?.episode

            // Each part is formatted only when its number is present, so a null series yields
            // neither part.
            val seasonString = season?.let { season -> getString(R.string.film_season, season) }
            val episodeString = episode?.let { episode -> getString(R.string.film_episode, episode) }

            // Both parts are joined through a combined template, a single part is used on its own,
            // and an empty string is used when neither exists.
            val description = when {
                seasonString != null && episodeString != null -> {
                    getString(R.string.film_season_episode, seasonString, episodeString)
                }

                seasonString != null -> {
                    seasonString
                }

                episodeString != null -> {
                    episodeString
                }

                else -> {
                    ""
                }
            }

            description
        }

        val imageUrl = downloadState.extras.imageUrl

        val rating = downloadState.extras.ageRestriction

        val status = downloadState.status

        // This when has no else branch, so it and controlState must cover every Status value to
        // compile.
        val statusTitle = when (downloadState.status) {
            DownloadState.Status.STARTED -> {
                // Speed is scaled by 1024 per unit. For example, 3,145,728 gives 3072 KB, 3 MB and
                // about 0.003 GB, so the megabytes-per-second string is chosen.
                val KB: Float = downloadState.speed / 1024.0f
                val MB: Float = KB / 1024.0f
                val GB: Float = MB / 1024.0f

                val speedString = when {
                    // The comparisons are strict, so exactly 1 GB/s shows as 1024 MB/s.
                    GB > 1.0f -> getString(R.string.download_speed_gigabytes_sec, GB)
                    MB > 1.0f -> getString(R.string.download_speed_megabytes_sec, MB)
                    else -> {
                        getString(R.string.download_speed_kilobytes_sec, KB)
                    }
                }

                getString(R.string.download_status_started, speedString)
            }

            DownloadState.Status.PAUSED -> {
                getString(R.string.download_status_paused)
            }

            DownloadState.Status.WAITING -> {
                getString(R.string.download_status_waiting)
            }

            DownloadState.Status.COMPLETED -> {
                getString(R.string.download_status_completed)
            }

            DownloadState.Status.FAILED -> {
                getString(R.string.download_status_failed)
            }

            DownloadState.Status.UNKNOWN -> {
                ""
            }
        }

        val progress = downloadState.progress

        // A completed download reports its total size as downloaded, so its progress text reads
        // full whatever finishedSize holds.
        val downloadedSize = if (downloadState.status == DownloadState.Status.COMPLETED) {
            downloadState.totalSize
        } else {
            downloadState.finishedSize
        }
        val totalSize = downloadState.totalSize

        val progressTitle = getString(
            R.string.download_progress,
            mapSize(downloadedSize),
            mapSize(totalSize)
        )

        val showProgress = downloadState.status != DownloadState.Status.COMPLETED

        // WAITING offers pause, as STARTED does. COMPLETED, FAILED and UNKNOWN get no control.
        val controlState = when (downloadState.status) {
            DownloadState.Status.STARTED -> DownloadsItem.ControlState.PAUSE
            DownloadState.Status.PAUSED -> DownloadsItem.ControlState.RESUME
            DownloadState.Status.WAITING -> DownloadsItem.ControlState.PAUSE
            DownloadState.Status.COMPLETED -> DownloadsItem.ControlState.NONE
            DownloadState.Status.FAILED -> DownloadsItem.ControlState.NONE
            DownloadState.Status.UNKNOWN -> DownloadsItem.ControlState.NONE
        }

        // Playback is allowed only for COMPLETED, the same case in which progress is hidden and no
        // control is offered.
        val showControl = downloadState.status == DownloadState.Status.COMPLETED

        return DownloadsItem(
            id = id,
            title = title,
            subtitle = description,
            imageUrl = imageUrl,
            ageRestriction = rating,
            status = status,
            statusText = statusTitle,
            progress = progress,
            progressText = progressTitle,
            progressVisible = showProgress,
            controlState = controlState,
            canPlay = showControl
        )
    }

    fun map(downloadStates: List<DownloadState>): List<DownloadsItem> {
        return downloadStates
            .map { downloadState ->
                map(downloadState)
            }
    }

    /**
     * Picks the largest unit whose value exceeds 1. For example, 1,572,864 bytes gives 1.5 MB and
     * the megabytes string, while any size up to 1 MB, including 0 or a negative one, is shown in
     * kilobytes.
     */
    fun mapSize(sizeInBytes: Long): String {
        val KB: Float = sizeInBytes / 1024f
        val MB: Float = KB / 1024f
        val GB: Float = MB / 1024f

        return when {
            GB > 1.0f -> getString(R.string.download_gigabytes, GB)
            MB > 1.0f -> getString(R.string.download_megabytes, MB)
            else -> {
                getString(R.string.download_kilobytes, KB)
            }
        }
    }
}
