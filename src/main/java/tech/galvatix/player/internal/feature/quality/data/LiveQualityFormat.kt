/*
 * Quality labels that add a styled data-saving text to the auto label.
 */
package tech.galvatix.player.internal.feature.quality.data

import android.text.Spannable

internal open class LiveQualityFormat(
    override val auto: String,
    val dataSaving: Spannable,
) : QualityFormat(auto)
