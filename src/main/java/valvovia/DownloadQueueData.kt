/*
 * Bundles a video id with its film and that film's video for a download queue.
 */
package valvovia

import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmVideo

data class DownloadQueueData(
    val videoId: String,
    val film: Film,
    val filmVideo: FilmVideo
)
