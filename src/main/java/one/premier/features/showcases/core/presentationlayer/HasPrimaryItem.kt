/*
 * Exposes a section's optional main showcase item, which may be null.
 */
package one.premier.features.showcases.core.presentationlayer

interface HasPrimaryItem<T> {
    val primaryItem: ShowcaseItem<T>?
}
