package gpm.tnt_premier.featureDownloads.downloads.common.models

import gpm.tnt_premier.objects.PostModel

/**
 * The "find more" list entry; text is the label of its button.
 */
data class FindItem(
    val text: String
) : PostModel
