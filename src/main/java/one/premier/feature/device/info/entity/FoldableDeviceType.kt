package one.premier.feature.device.info.entity

/**
 * Foldable kind of the device: NONE for a device that does not fold, UNKNOWN when it folds but the
 * kind is not recognised.
 */
enum class FoldableDeviceType {
    NONE,
    FOLD,
    FLIP,
    UNKNOWN,
}
