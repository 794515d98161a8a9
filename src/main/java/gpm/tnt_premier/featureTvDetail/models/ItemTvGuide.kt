/*
 * Holds one TV guide entry and implements PostModel.
 */
package gpm.tnt_premier.featureTvDetail.models

import androidx.annotation.ColorRes
import gpm.tnt_premier.featureTvDetail.R
import gpm.tnt_premier.objects.PostModel

/**
 * Text and background colors are mutable color resource IDs that default to light gray on
 * transparent.
 */
data class ItemTvGuide(
    val id: String,
    val time: String,
    val title: String,
    val description: String,
    @ColorRes
    var textColor: Int = R.color.text_gray_light,
    @ColorRes
    var backgroundColor: Int = android.R.color.transparent
) : PostModel
