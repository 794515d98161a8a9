package one.premier.video.presentationlayer.adapters

interface CardImageReadyStateListener {
    /**
     * By default this does nothing, so implementers override it only if they track image
     * readiness.
     */
    fun onCardImageLoaded(item: Any) = Unit

    /**
     * Called with the adapter position of a card whose image has loaded; a no-op by default.
     */
    fun onImageReady(position: Int) = Unit
}
