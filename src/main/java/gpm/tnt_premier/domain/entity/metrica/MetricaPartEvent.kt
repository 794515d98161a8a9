/*
 * Gallery-section metrica events form a sealed hierarchy: an item click carries the section id,
 * title and target, and a details click carries only the id and title.
 */
package gpm.tnt_premier.domain.entity.metrica

import gpm.tnt_premier.domain.entity.gallery.GalleryItemTarget

sealed class MetricaPartEvent {
    sealed class GallerySection : MetricaPartEvent() {
        data class ClickItem(
            val sectionId: String,
            val sectionTitle: String,
            val target: GalleryItemTarget
        ) : GallerySection()
        data class ClickDetails(
            val sectionId: String,
            val sectionTitle: String
        ) : GallerySection()
    }
}
