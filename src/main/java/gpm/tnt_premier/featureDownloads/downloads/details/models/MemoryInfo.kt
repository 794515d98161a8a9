/*
 * Holds storage figures for display, with sizes already formatted as strings.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.models

import gpm.tnt_premier.objects.PostModel

data class MemoryInfo(
    val freeSpace: String,
    val totalSpace: String,
    val progress: Float
) : PostModel
