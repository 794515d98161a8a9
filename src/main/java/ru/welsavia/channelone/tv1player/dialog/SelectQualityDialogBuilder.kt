/*
 * Builds a single-choice dialog for picking video quality, with the current quality preselected,
 * and reports the choice through an OK callback. The offered list comes from the stream's
 * properties through QualityUtils.qualityMapper, or from the full Quality list when no properties
 * are given. The selected index lives in the dialog's list view tag. build seeds it with the
 * default, each tap overwrites it, and OK reads it back to look up the quality.
 */
package ru.welsavia.channelone.tv1player.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.entities.VideoProperties
import ru.welsavia.channelone.tv1player.util.QualityUtils

class SelectQualityDialogBuilder(
    var context: Context,
    val properties: List<VideoProperties> = listOf()
) {
    private var onOkClickButton: ((quality: Quality) -> Unit)? = null
    private var onCancelClickButton: (() -> Unit)? = null
    /**
     * Stays Auto until setSelectedQuality is called, which must happen before build to change the
     * preselection.
     */
    private var selectedQuality: Quality = Quality.Auto

    private val title = context.getString(R.string.quality_title)
    private val cancelButtonText = context.getString(R.string.quality_cancel)
    private val okButtonText = context.getString(R.string.quality_ok)

    fun build(): Dialog {
        val dialogBuilder = AlertDialog.Builder(context)
        val qualities = if (properties.isNotEmpty()) {
            QualityUtils.qualityMapper(properties)
        } else {
            Quality.getList()
        }
        // A quality that is not in the list falls back to the last entry. For example, with three
        // qualities, index 2 is preselected.
        val defaultSelection = qualities.indexOf(selectedQuality).let { index ->
            if (index == -1) qualities.indices.last else index
        }

        dialogBuilder
            .setTitle(title)
            .setSingleChoiceItems(
                qualities.map {
                    // Each known resolution gets its own label, and anything else, including Auto,
                    // shows the auto label.
                    val qualityText = when (it) {
                        Quality.q1080p -> context.getString(R.string.quality_1080p)
                        Quality.q720p -> context.getString(R.string.quality_720p)
                        Quality.q480p -> context.getString(R.string.quality_480p)
                        Quality.q360p -> context.getString(R.string.quality_360p)
                        Quality.q240p -> context.getString(R.string.quality_240p)
                        else -> context.getString(R.string.quality_auto)
                    }
                    qualityText
                }.toTypedArray(),
                defaultSelection
            ) { dialogInterface, which ->
                // The list view's tag holds the currently selected index
                (dialogInterface as AlertDialog).listView.tag = which
            }
            .setPositiveButton(okButtonText) { dialogInterface, _ ->
                val index = (dialogInterface as AlertDialog).listView.tag as Int
                // The index comes from the list view tag, which already holds the default if the
                // user presses OK without tapping.
                onOkClickButton?.invoke(qualities[index])
            }
            .setNegativeButton(cancelButtonText) { _, _ -> onCancelClickButton?.invoke() }
            .setCancelable(true)

        val dialog = dialogBuilder.create()
        // The tag is seeded after create, once the list view exists, so OK works even when no item
        // was tapped.
        dialog.listView.tag = defaultSelection
        return dialog
    }

    fun setOnClickOkButton(onClickButton: ((quality: Quality) -> Unit)?):
            SelectQualityDialogBuilder {
        this.onOkClickButton = onClickButton
        return this
    }

    fun setOnClickCancelButton(onClickButton: (() -> Unit)?):
            SelectQualityDialogBuilder {
        this.onCancelClickButton = onClickButton
        return this
    }

    fun setSelectedQuality(selectedQuality: Quality): SelectQualityDialogBuilder {
        this.selectedQuality = selectedQuality
        return this
    }
}
