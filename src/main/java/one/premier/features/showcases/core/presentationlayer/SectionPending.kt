/*
 * Implemented by SectionState, so every section reports an isPending flag.
 */
package one.premier.features.showcases.core.presentationlayer

internal interface SectionPending {
    val isPending: Boolean
}
