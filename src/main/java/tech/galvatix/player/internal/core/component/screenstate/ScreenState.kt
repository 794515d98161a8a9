package tech.galvatix.player.internal.core.component.screenstate

/**
 * Возможные состояния экрана устройства.
 *
 * @property PORTRAIT Портретная ориентация экрана.
 * @property FULLSCREEN_PORTRAIT Полноэкранная ориентация экрана в портретном режиме.
 * @property FULLSCREEN_LANDSCAPE Полноэкранная ориентация экрана в ландшафтном режиме.
 */
internal enum class ScreenState {
    PORTRAIT,
    FULLSCREEN_PORTRAIT,
    FULLSCREEN_LANDSCAPE
}
