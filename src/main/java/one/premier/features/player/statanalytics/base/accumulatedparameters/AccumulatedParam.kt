/*
 * Sealed set of string-valued parameters, each subtype tied to a Key through its companion object.
 * The companion both extends Key and is passed to the constructor, so a subtype's name, such as
 * Orientation, can be used directly as the key when reading values back. Some companions also hold
 * ready-made instances carrying short codes.
 */
package one.premier.features.player.statanalytics.base.accumulatedparameters

sealed class AccumulatedParam(val key: Key) {
    abstract val value: String

    /**
     * Not a data class, so keys compare by identity. Each companion is a singleton, so every
     * instance of one subtype shares exactly one key.
     */
    open class Key(val name: String)

    /**
     * Data subtypes compare by value, so two Ads with equal strings are equal.
     */
    data class Ads(override val value: String) : AccumulatedParam(Companion) {
        companion object : AccumulatedParam.Key("ads")
    }

    /**
     * Plain class, so equality is by reference: EventAction("PL") built elsewhere is not equal to
     * play.
     */
    class EventAction(override val value: String) : AccumulatedParam(Companion) {
        companion object : AccumulatedParam.Key("event_action") {
            val play = EventAction("PL")
            val stop = EventAction("STP")
            val rewindForward = EventAction("RWF")
            val rewindBackward = EventAction("RWB")
        }
    }

    class Orientation(override val value: String) : AccumulatedParam(Companion) {
        companion object : AccumulatedParam.Key("device_orientation") {
            val vertical = Orientation("V")
            val horizontal = Orientation("H")
            val undefined = Orientation("N")
        }
    }

    data class PlayerAudioLang(override val value: String) : AccumulatedParam(Companion) {
        companion object : AccumulatedParam.Key("player_audio_lang")
    }

    data class PlayerQuality(override val value: String) : AccumulatedParam(Companion) {
        companion object : AccumulatedParam.Key("player_quality")
    }

    class PlayerScreenSize(override val value: String) : AccumulatedParam(Companion) {
        companion object : AccumulatedParam.Key("player_screen_size") {
            val fullscreen = PlayerScreenSize("FS")
            val standard = PlayerScreenSize("S")
            val pictureInPicture = PlayerScreenSize("P")
        }
    }

    data class PlayerSubs(override val value: String) : AccumulatedParam(Companion) {
        companion object : AccumulatedParam.Key("player_subs")
    }

    data class PlayerVolume(override val value: String) : AccumulatedParam(Companion) {
        companion object : AccumulatedParam.Key("player_volume")
    }

    data class RangeEnd(override val value: String) : AccumulatedParam(Companion) {
        companion object : AccumulatedParam.Key("range_end")
    }

    data class RangeStart(override val value: String) : AccumulatedParam(Companion) {
        companion object : AccumulatedParam.Key("range_start")
    }
}
