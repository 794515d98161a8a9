package one.premier.video.presentationlayer.filter

import one.premier.base.flux.IAction

/**
 * Sealed, so every subclass must be declared in this package and module.
 */
sealed class VideoTabActions : IAction {
}
