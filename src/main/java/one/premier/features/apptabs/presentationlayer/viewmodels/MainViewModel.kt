/*
 * Creates one MainController per ViewModel and passes it viewModelScope, whose coroutines are
 * cancelled when the ViewModel is cleared.
 */
package one.premier.features.apptabs.presentationlayer.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import one.premier.features.apptabs.presentationlayer.controllers.MainController

class MainViewModel : ViewModel() {

    val controller: MainController = MainController.init(viewModelScope)
}
