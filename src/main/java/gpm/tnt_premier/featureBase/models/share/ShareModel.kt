/*
 * Pairs a share option's display text with the drawable resource id of its icon.
 */
package gpm.tnt_premier.featureBase.models.share

import androidx.annotation.DrawableRes

data class ShareModel(val text:String, @DrawableRes val iconRes:Int)
