/*
 * Pairs a DownloadStream with a text label, typed as a PostModel.
 */
package gpm.tnt_premier.featureDownloads.add.models

import gpm.tnt_premier.domain.entity.download.DownloadStream
import gpm.tnt_premier.objects.PostModel

data class StreamsItem(val stream: DownloadStream, val text: String) : PostModel
