package gpm.tnt_premier.handheld.presentationlayer.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.tvchannels.presentationlayer.controllers.ChannelsController

/**
 * Keeps the TV channels tab's controllers for as long as the tab's screen lives.
 */
class ChannelsViewModel : ViewModel() {

    val showcasesController: ShowcasesController = ShowcasesController(viewModelScope)

    internal val controller: ChannelsController = ChannelsController(viewModelScope, showcasesController)

    init {
        addCloseable(showcasesController)
    }
}
