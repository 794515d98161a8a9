package ru.renritec.player.ui.utils.dialog

/**
 * Данный компонент разрешает тип диалогового окна.
 */
interface PlayerDialogDisplayStrategyResolver {

    /**
     * Разрешает тип диалогового окна
     *
     * @param rootWindowConfiguration конфигурация окна верхнего уровня (текущее состояние Activity).
     * @return тип диалогового окна
     */
    fun resolveType(rootWindowConfiguration: WindowConfiguration): PlayerDialogType

    /**
     * Разрешает режим полноэкранного отображения.
     *
     * @param rootWindowConfiguration конфигурация окна верхнего уровня (текущее состояние Activity).
     * @return `true` диалоговое окно будет отображено в полноэкранном режиме, `false` иначе.
     */
    fun resolveFullscreenMode(rootWindowConfiguration: WindowConfiguration): Boolean = false

    /**
     * Конфигурация окна.
     */
    sealed interface WindowConfiguration {
        /** Признак того, что окно находится в полноэкранном режиме */
        val isFullscreen: Boolean

        /** Признак того, что устройство является планшетом */
        val isTablet: Boolean

        /**
         * Конфигурация окна в книжной ориентации.
         */
        data class Portrait(
            override val isFullscreen: Boolean,
            override val isTablet: Boolean
        ) : WindowConfiguration

        /**
         * Конфигурация окна в альбомной ориентации.
         */
        data class Landscape(
            override val isFullscreen: Boolean,
            override val isTablet: Boolean
        ) : WindowConfiguration
    }

    /**
     * Each resolver is created without locking, so first access is expected from a single thread.
     * Simultaneous first access from several threads may build more than one instance.
     */
    companion object {

        /**
         * Резолвер по умолчанию.
         */
        val DEFAULT by lazy(LazyThreadSafetyMode.NONE) {
            // Ignores the window configuration and always yields GENERAL. Fullscreen stays false
            // through the interface default.
            object : PlayerDialogDisplayStrategyResolver {

                override fun resolveType(
                    rootWindowConfiguration: PlayerDialogDisplayStrategyResolver.WindowConfiguration,
                ): PlayerDialogType = PlayerDialogType.GENERAL
            }
        }

        /**
         * Резолвер, отображающий диалог в виде стандартного BottomSheet.
         */
        val BOTTOM_SHEET by lazy(LazyThreadSafetyMode.NONE) {
            // Always yields BOTTOM_SHEET_STANDARD. Fullscreen stays false whatever the root window
            // does.
            object : PlayerDialogDisplayStrategyResolver {

                override fun resolveType(
                    rootWindowConfiguration: PlayerDialogDisplayStrategyResolver.WindowConfiguration,
                ): PlayerDialogType = PlayerDialogType.BOTTOM_SHEET_STANDARD
            }
        }

        /**
         * Резолвер стандартного BottomSheet, полноэкранный режим которого совпадает с режимом окна верхнего уровня.
         */
        val BOTTOM_SHEET_AUTO_FULLSCREEN by lazy(LazyThreadSafetyMode.NONE) {
            object : PlayerDialogDisplayStrategyResolver {

                /**
                 * Copies only the root window's fullscreen flag. Orientation and isTablet have no
                 * effect.
                 */
                override fun resolveFullscreenMode(
                    rootWindowConfiguration: PlayerDialogDisplayStrategyResolver.WindowConfiguration,
                ): Boolean = rootWindowConfiguration.isFullscreen


                override fun resolveType(
                    rootWindowConfiguration: PlayerDialogDisplayStrategyResolver.WindowConfiguration,
                ): PlayerDialogType = PlayerDialogType.BOTTOM_SHEET_STANDARD
            }
        }
    }
}
