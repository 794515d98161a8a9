package one.premier.video.presentationlayer.videos

import one.premier.base.flux.IAction

/**
 * Sealed, so its subclasses must sit in this package and module.
 */
sealed class VideoListActions : IAction
