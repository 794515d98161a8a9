/*
 * Builds a share button model from app config only when sharing is enabled.
 */
package gpm.tnt_premier.featureBase.mappers

import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.models.share.ShareModel
import gpm.tnt_premier.objects.AppConfig.AppConfig
import javax.inject.Inject

class ShareMapper @Inject constructor() {

    /**
     * A null share, isShowShare not exactly true, or a null shareBtn gives null; a null text
     * becomes empty, and only icon "ic_share" maps to a drawable, any other value to 0.
     */
    fun mapShare(config: AppConfig): ShareModel? {
        config.share
                ?.takeIf { it.isShowShare == true }
                ?.shareBtn
                ?.let {
                    return ShareModel(
                            text = it.text ?: "",
                            iconRes = if (it.icon == "ic_share") R.drawable.ic_share else 0
                    )
                }
        return null
    }

}
