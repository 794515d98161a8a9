/*
 * Aspect ratio modes for the player; declaration order sets the picker order.
 */
package gpm.tnt_premier.featurePlayback.models.uiModel

enum class AvailableAspectRatio {
    FULL_SCREEN,
    RATIO_16X9;
}
