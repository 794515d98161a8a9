/*
 * Handles dialog button clicks by running one of several branches picked by caseIndex, with target
 * and data cast to the types that branch expects, so a mismatched pair throws at the cast. Branch
 * 0 gathers the ids of checked feedback options and hands them to the builder's callback. Branch 2
 * passes the chosen quality to the builder's callback. Branch 3 reports the disabled state and
 * overrides of a track view. Branches 1, 4 and the rest forward the dialog and button index to
 * static handlers.
 */
package valvovia

import android.app.AlertDialog
import android.content.DialogInterface

import androidx.media3.ui.TrackSelectionDialogBuilder
import androidx.media3.ui.TrackSelectionView

import ru.ralveto.sdk.datalayer.GidPermissionManager
import ru.welsavia.channelone.tv1player.dialog.FeedbackDialogBuilder
import ru.welsavia.channelone.tv1player.dialog.SelectQualityDialogBuilder
import ru.welsavia.channelone.tv1player.entities.FeedbackResult

class DialogClickListener(private val caseIndex: Int, private val target: Any?, private val data: Any?) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (caseIndex) {
            0 -> {
                val selectedIds = ArrayList<Int>()
                val checkedItems = target as BooleanArray
                var index = 0
                // Each position in checkedItems matches the same position in the options list, and
                // index advances on every pass. For example, [false, true, true] adds the ids of
                // options 1 and 2.
                for (booleanVal in checkedItems) {
                    val nextIndex = index + 1
                    if (booleanVal) {
                        val advancedVideoQualitySettings = data as FeedbackDialogBuilder
                        selectedIds.add(Integer.valueOf(advancedVideoQualitySettings.b.options[index].id))
                    }
                    index = nextIndex
                }
                val idStrings = ArrayList<String>(selectedIds.size)
                for (num in selectedIds) {
                    idStrings.add(num.toString())
                }
                // The callback c may be null; then no result is delivered, but the dialog is still
                // cancelled.
                val onClickButton = ((data as FeedbackDialogBuilder).c as Function1<FeedbackResult, Unit>?)
                onClickButton?.invoke(FeedbackResult(idStrings.toList(), ""))
                di.cancel()
            }
            1 -> GidPermissionManager.d(target as GidPermissionManager, data as String, di, i)
            2 -> {
                val builder = target as SelectQualityDialogBuilder
                val qualities = data as List<*>
                val alertDialog = di as AlertDialog
                // The selected position is read from the list view's tag and defaults to 0 when no
                // tag was set, so the first quality is chosen.
                val tag = alertDialog.listView.tag as Int?
                val position = tag ?: 0
                (builder.c as Function1<Any?, Unit>?)?.invoke(qualities[position])
                alertDialog.cancel()
            }
            3 -> {
                val builder = target as TrackSelectionDialogBuilder
                val view = data as TrackSelectionView
                builder.d.onTracksSelected(view.getIsDisabled(), view.getOverrides())
            }
            4 -> com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder.b(
                target as com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder,
                data as com.google.android.exoplayer2.ui.TrackSelectionView, di, i)
            else -> ru.evtatia.sdk.kassa.payments.paymentOptionList.Z.a(
                target as ru.evtatia.sdk.kassa.payments.paymentOptionList.Z,
                data as ru.evtatia.sdk.kassa.payments.paymentOptionList.K, di, i)
        }
    }
}
