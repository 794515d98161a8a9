/*
 * Radio button entry pairing a numeric quality with its displayed label.
 */
package valvovia

import gpm.tnt_premier.handheld.presentationlayer.components.common.RadioButtonItem

data class VideoQualityRadioButtonItem(
    val quality: Int,
    val qualityText: String,
) : RadioButtonItem(qualityText)
