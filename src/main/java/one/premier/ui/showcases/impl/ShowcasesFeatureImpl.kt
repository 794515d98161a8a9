/*
 * Returns the controller supplied at construction as the feature's controller, holding no other
 * state.
 */
package one.premier.ui.showcases.impl

import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.ui.showcases.ShowcasesFeature

internal class ShowcasesFeatureImpl(
    override val showcasesController: ShowcasesController,
): ShowcasesFeature
