/*
 * Button view model whose click handler only passes two fixed strings to Logger.d.
 */
package ru.renritec.adsdk.ui.mobile.internal.view.disableadsbutton.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import ru.renritec.adsdk.ui.common.log.Logger

internal class DisableAdsButtonViewModel : ViewModel() {

    fun onClick(context: Context) {
        Logger.d("DisableAdsButton", "клик")
    }
}
