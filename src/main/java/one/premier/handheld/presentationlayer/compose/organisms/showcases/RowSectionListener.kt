/*
 * Callbacks for a showcase row: load its section, and report a clicked item, whose index defaults
 * to -1.
 */
package one.premier.handheld.presentationlayer.compose.organisms.showcases

import androidx.compose.runtime.Immutable

import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

@Immutable
interface RowSectionListener<T> {

    fun loadSection()

    fun onClick(item: ShowcaseItem<T>, itemIndex: Int = -1)
}
