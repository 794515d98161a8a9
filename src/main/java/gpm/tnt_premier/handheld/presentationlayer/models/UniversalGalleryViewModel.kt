/*
 * Keeps one showcases controller and a gallery controller built on it, both scoped to
 * viewModelScope.
 */
package gpm.tnt_premier.handheld.presentationlayer.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.video.presentationlayer.videos.UniversalGalleryController

/**
 * Для хранения коненроллеров шоукейсов в инстанстах view
 */
class UniversalGalleryViewModel : ViewModel() {

    private val showcasesLazy = lazy { ShowcasesController(viewModelScope) }
    private val universalGalleryLazy = lazy { UniversalGalleryController(showcasesController, viewModelScope) }

    val showcasesController by showcasesLazy
    val universalGalleryController by universalGalleryLazy

    init {
        // Touching the lazy delegate here creates the showcases controller at construction, and
        // addCloseable closes it when the view model is cleared.
        addCloseable(showcasesController)
    }
}
