package one.premier.features.tvchannels.presentationlayer.stores

/**
 * How the channel card's player is shown: embedded in the card or full screen.
 */
enum class PlayerStyle {
    MINI,
    FULLSCREEN,
}
