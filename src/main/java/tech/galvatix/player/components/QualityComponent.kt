/*
 * Shows a right-side panel of radio buttons for choosing the player's quality, with one button per
 * InternalQuality in the controller's list. The init block builds a map from quality type to
 * display name out of the string array chosen by nameVariant. When event 10022 arrives, the
 * inherited showPanel inflates the layout and calls fillPanel, then checks the button whose tag
 * equals the current quality's type. A user selection maps that tag back to a Quality, sets it on
 * the controller, hides the panel and notifies event 10040.
 */
package tech.galvatix.player.components

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioGroup

import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat

import tech.galvatix.player.R
import tech.galvatix.player.common.data.quality.InternalQuality
import tech.galvatix.player.common.data.quality.fixedQualityPredicate
import tech.galvatix.player.common.data.quality.getQualityByType
import tech.galvatix.player.common.presentation.view.widget.UmaRadioButton
import tech.galvatix.player.components.controller.ComponentEventManager
import tech.galvatix.player.pub.model.Quality
import tech.galvatix.player.pub.statistic.EventBundle

internal class QualityComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    skinColor: Int = -1,
    paintableElements: Int? = null,
    private val componentEventManager: ComponentEventManager? = null,
    private val nameVariant: Int = 0
) : RightPanelComponent(context, attrs, defStyleAttr, skinColor, paintableElements) {

    /**
     * Extends the base hide events with 10022, which onEvent treats as the request to open this
     * panel.
     */
    override val componentEvents: IntArray = super.componentEvents + 10022

    @get:StringRes
    override val titleTextId: Int = R.string.uma_quality_panel_title

    private val qualityNameMap: SparseArray<CharSequence>

    init {
        // Each entry is "<quality type>|<html name>"
        val qualityNumeric = when (nameVariant) {
            // nameVariant 1 and 2 pick other name arrays; any other value falls back to
            // quality_num.
            1 -> R.array.quality_rus
            2 -> R.array.quality_eng
            else -> R.array.quality_num
        }
        val qualityNumbers = resources.getStringArray(qualityNumeric)
        qualityNameMap = SparseArray(qualityNumbers.size).also { sparseArray ->
            qualityNumbers.forEach {
                // An entry must contain '|' and a numeric prefix, because substring and toInt
                // below depend on both; for a duplicate type, the later entry replaces the earlier
                // one.
                val splitPos = it.indexOf('|')
                sparseArray.put(
                    it.substring(0, splitPos).toInt(),
                    HtmlCompat.fromHtml(it.substring(splitPos + 1), HtmlCompat.FROM_HTML_MODE_COMPACT)
                )
            }
        }
    }

    override val frameLayoutParams: FrameLayout.LayoutParams
        get() = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END)

    override fun getCurrentTag(): Int? {
        return playerController.currentQuality?.type
    }

    override fun fillPanel() {
        // Works on a copy, so the live-mode renaming never changes qualityNameMap and each fill
        // starts again from the resource names.
        val nameMap = qualityNameMap.clone()
        // In live mode only the first quality and the lowest fixed one are offered, named as data saver
        val availableQualities: List<Quality> = if (playerController.isLive) {
            val liveModeNameId = if (nameVariant == 2) R.string.data_saver_eng else R.string.data_saver_rus
            val liveModeName = HtmlCompat.fromHtml(resources.getString(liveModeNameId), HtmlCompat.FROM_HTML_MODE_COMPACT)
            for (i in 0 until qualityNameMap.size()) {
                val quality = qualityNameMap.keyAt(i)
                // Type 0 keeps its own resource name; every other type is relabelled with the
                // data-saver string.
                if (quality != 0) {
                    nameMap.put(quality, liveModeName)
                }
            }
            // first() needs at least one available quality, and that entry is always listed first.
            mutableListOf(playerController.availableQualities.first()).apply {
                val minQualityType = playerController.availableQualities
                    .filter(fixedQualityPredicate)
                    .map { it.type }
                    .minOrNull()
                    ?: Int.MAX_VALUE
                playerController.availableQualities.firstOrNull { it.type == minQualityType }
                    ?.let { add(it) }
            }
        } else {
            playerController.availableQualities
        }

        // Qualities that are not InternalQuality get no button.
        val internalQualities: List<InternalQuality> = availableQualities.mapNotNull { it as? InternalQuality }

        for (quality in internalQualities) {
            // A quality's own title wins over the mapped name, and the button tag is the type that
            // getCurrentTag is compared against.
            radioGroup?.addView(UmaRadioButton(context, quality.title ?: nameMap[quality.type],
                quality.type, isFullscreenMode = isFullscreenMode, checkMarkColor = checkMarkColor))
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Converts the checked button's Int tag back into a Quality; with no checked button this
        // yields null, which is then assigned as the current quality.
        val quality = getCheckedRadioButtons(group)
            .mapNotNull { it.tag as? Int }
            .map(playerController.availableQualities::getQualityByType)
            .firstOrNull()
        playerController.currentQuality = quality
        hide()
        // The elvis to Unit keeps the expression Unit-typed when no event manager was supplied.
        componentEventManager?.notify(10040) ?: Unit
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        super.onEvent(event, data)
        // The base handling runs first, and only then is the panel shown.
        if (event == 10022) showPanel()
    }
}
