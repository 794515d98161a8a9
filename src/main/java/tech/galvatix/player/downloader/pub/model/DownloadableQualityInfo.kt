/*
 * Pairs a playback quality with its download size in bytes.
 */
package tech.galvatix.player.downloader.pub.model

import tech.galvatix.player.pub.model.Quality

class DownloadableQualityInfo(
    val quality: Quality,
    val byteSize: Long // size
)
