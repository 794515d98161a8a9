package tech.galvatix.player.pub.component

/**
 * Аннотация для битовых флагов элементов MainView, которые можно отключить.
 * Позволяет настроить видимость элементов MainView.
 *
 * Например, чтобы отключить центральные кнопки плеера, нужно указать значения [CENTER_BUTTON], [VOLUME] и [BRIGHTNESS],
 * то есть `49` (или: [CENTER_BUTTON] `or` [VOLUME] `or` [BRIGHTNESS])
 *
 * @see [PaintableElement.contains]
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
annotation class PaintableElement {
    /**
     * Each flag is a single distinct bit, so flags combine with `or` without overlap. For example,
     * 0x01 + 0x10 + 0x20 = 49. `contains` needs every bit of `element` to be set, so a combined
     * element matches only if all of its flags are present. A null mask never matches, and element
     * 0 matches any non-null mask.
     */
    companion object {
        /**
         * Кнопка плей/пауза
         */
        const val CENTER_BUTTON: Int = 0x00000001
        /**
         * Кнопки следующее/предыдущее видео
         */
        const val NEXT_PREV: Int = 0x00000002
        /**
         * Текущее время и длительность видео
         */
        const val TIME: Int = 0x00000004
        /**
         * Полоса прогресса/перемотки видео
         */
        const val SEEK_BAR: Int = 0x00000008
        /**
         * Индикатор громкости
         */
        const val VOLUME: Int = 0x00000010
        /**
         * Индикатор яркости
         */
        const val BRIGHTNESS: Int = 0x00000020
        /**
         * Кнопки быстрой перемотки
         */
        const val QUICK_SEEK: Int = 0x00000040
        /**
         * Нижние кнопки
         */
        const val BOTTOM_BUTTONS: Int = 0x00000080
        /**
         * Индикатор прогресса
         */
        const val PROGRESS_BAR: Int = 0x00000100
        /**
         * Галочка
         */
        const val CHECK_MARK: Int = 0x00000200

        /**
         * Возвращает `true`, если в битовой маске установлены все биты [element]; для `null` возвращает `false`.
         * ```
         * val mask = PaintableElement.CENTER_BUTTON or PaintableElement.VOLUME
         *
         * val volumeSet = mask.contains(PaintableElement.VOLUME) // true
         * val bottomButtonsSet = mask.contains(PaintableElement.BOTTOM_BUTTONS) // false
         * ```
         */
        infix fun @PaintableElement Int?.contains(element: Int): Boolean = (this?.and(element)) == element
    }
}
