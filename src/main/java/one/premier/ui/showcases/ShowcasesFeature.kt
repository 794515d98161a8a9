/*
 * Exposes the showcases controller to consumers of the showcases feature.
 */
package one.premier.ui.showcases

import one.premier.features.showcases.core.presentationlayer.ShowcasesController

interface ShowcasesFeature {
    val showcasesController: ShowcasesController
}
