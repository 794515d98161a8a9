/*
 * Serves the clicks of several dialogs through one listener. kind decides how target is cast and
 * what a click on item i does: copy one of two texts to the clipboard, pass the chosen entry to a
 * callback, run a callback and cancel, or hand the click to another handler.
 */
package valvovia

import android.content.ClipData
import android.content.DialogInterface
import ru.welsavia.channelone.tv1player.dialog.SelectCafDeviceDialogBuilder
import ru.welsavia.channelone.tv1player.dialog.SelectQualityDialogBuilder
import ru.valvoro.ctc_android_adsdk.view.AdTuneDialog
import ru.evtatia.sdk.kassa.payments.paymentOptionList.Z
import yads.o90

class DialogClickListener6(
    private val kind: Int,
    private val target: Any
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (kind) {
            0 -> {
                val dialog = target as AdTuneDialog
                val companion: AdTuneDialog.Companion = AdTuneDialog.Companion
                // Item 0 and item 1 copy different texts of the dialog to the clipboard
                dialog.d?.setPrimaryClip(when (i) {
                    0 -> ClipData.newPlainText(dialog.b, dialog.b)
                    1 -> ClipData.newPlainText(dialog.c, dialog.c)
                    else -> return
                })
                return
            }
            1 -> {
                val builder = target as SelectCafDeviceDialogBuilder
                // i indexes builder.c directly, so the callback gets the entry shown at that
                // position; the dialog closes only after the callback returns.
                builder.b?.invoke(builder.c[i])
                di.dismiss()
                return
            }
            2 -> {
                (target as SelectQualityDialogBuilder).d?.invoke()
                di.cancel()
                return
            }
            3 -> {
                o90.a(target as Function0<*>, di, i)
                return
            }
            else -> {
                Z.a(target as Z, di, i)
                return
            }
        }
    }
}
