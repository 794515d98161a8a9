/*
 * Holds one pin reuse controller built with viewModelScope, so its work there ends when the
 * ViewModel is cleared.
 */
package gpm.tnt_premier.handheld.presentationlayer.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import one.premier.features.pincode.presentation.controllers.ISettingsPinReuseController

internal class SettingsPinReuseViewModel: ViewModel() {
    val controller = ISettingsPinReuseController.init(viewModelScope)
}
