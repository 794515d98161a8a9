package one.premier.features.shorts.businesslayer.providers

/**
 * Mute state lives in memory only, so every new instance starts muted.
 */
class ShortsProvider : IShortsProvider {

    // короткие видео по умолчанию стартуют без звука
    private var muted = true

    override var isMute: Boolean
        get() = muted
        set(value) {
            muted = value
        }
}
