/*
 * Holds the sport event screen's controllers for the ViewModel's lifetime, shares viewModelScope
 * between them and exposes post-auth screen events.
 */
package one.premier.feature.sport.impl.presentationlayer.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gpm.tnt_premier.objects.PostAuthScreen
import kotlinx.coroutines.flow.Flow
import one.premier.feature.sport.impl.presentationlayer.controllers.SportEventController
import one.premier.features.showcases.core.presentationlayer.ShowcasesController

class SportEventViewModel : ViewModel() {

    val showcasesController by lazy {
        ShowcasesController(viewModelScope)
    }

    /**
     * Passing showcasesController here forces its lazy creation while the ViewModel is being
     * constructed.
     */
    internal val sportEventController = SportEventController(
        showcasesController = showcasesController,
        scope = viewModelScope
    )

    init {
        // Closes the showcases controller when the ViewModel is cleared.
        addCloseable(showcasesController)
    }

    fun observePostAuthScreen(): Flow<PostAuthScreen?> = sportEventController.accountManager.postAuthScreenEvent
}
