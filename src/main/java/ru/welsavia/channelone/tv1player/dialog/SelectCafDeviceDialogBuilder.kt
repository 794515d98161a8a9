/*
 * Builds a cancelable list dialog of cast devices, each labelled by its name. Tapping an entry
 * passes the device at that index to the selection callback, and the alert list then closes.
 * setDevices must come before build because build copies the names at that moment, while the
 * callback is read at tap time.
 */
package ru.welsavia.channelone.tv1player.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import ru.welsavia.channelone.tv1player.cast.ChromeCastDeviceViewModel

class SelectCafDeviceDialogBuilder(var context: Context) {
    private var onItemSelect: ((device: ChromeCastDeviceViewModel) -> Unit)? = null

    private var devices: ArrayList<ChromeCastDeviceViewModel> =
        arrayListOf<ChromeCastDeviceViewModel>()

    fun build(): Dialog {
        val dialogBuilder = AlertDialog.Builder(context)

        dialogBuilder
            .setItems(devices.map { it.name }.toTypedArray()) { _, which ->
                onItemSelect?.invoke(devices.get(which))
            }
            .setCancelable(true)

        return dialogBuilder.create()
    }

    fun setDevices(list: ArrayList<ChromeCastDeviceViewModel>): SelectCafDeviceDialogBuilder {
        this.devices = list
        return this
    }

    fun setOnItemSelect(onClickButton: ((device: ChromeCastDeviceViewModel) -> Unit)?):
            SelectCafDeviceDialogBuilder {
        this.onItemSelect = onClickButton
        return this
    }
}
