/*
 * Pairs each aspect mode with a string made of an axis letter and a ratio.
 */
package gpm.tnt_premier.featurePlayback.models.playback

enum class VideoAspectRatio constructor(val ratio: String) {
    FULL_SCREEN("H, 0:0"),
    RATIO_H16X9("H, 16:9"),
    RATIO_W16X9("W, 16:9")
}
