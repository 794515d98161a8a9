/*
 * Supplies the impression helper for a feed section position, or null.
 */
package one.premier.video.presentationlayer.adapters

interface ISectionImpressionHelperProvider {

    fun getSectionImpressionHelper(sectionPosition: Int): SectionImpressionHelper?
}
