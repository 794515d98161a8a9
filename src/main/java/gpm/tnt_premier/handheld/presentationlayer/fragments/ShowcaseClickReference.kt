/*
 * Exposes onShowcaseItemClicked as a function value bound to this fragment, so it can be passed as
 * a showcase item click callback.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

fun ContentDetailsFragment.ShowcaseClickReference(): (ShowcaseItem<*>) -> Unit = this::onShowcaseItemClicked
