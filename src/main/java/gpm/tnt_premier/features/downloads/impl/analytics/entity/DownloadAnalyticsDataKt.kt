/*
 * Gives a media3 Download a url property that returns its request URI as a string.
 */
@file:JvmName("DownloadAnalyticsDataKt")

package gpm.tnt_premier.features.downloads.impl.analytics.entity

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download

@OptIn(UnstableApi::class)
val Download.url: String
    get() = this.request.uri.toString()
