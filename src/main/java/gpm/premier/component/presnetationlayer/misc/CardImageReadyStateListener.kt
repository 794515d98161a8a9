/*
 * Lets card views report a loaded image; by default nothing happens.
 */
package gpm.premier.component.presnetationlayer.misc

interface CardImageReadyStateListener {
    fun onCardImageLoaded(item: Any) {}
}
