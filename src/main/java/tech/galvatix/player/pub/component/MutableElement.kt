package tech.galvatix.player.pub.component

/**
 * Аннотация, которая используется для определения и работы с настройками ui.
 *
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
annotation class MutableElement {

    /**
     * Each constant is one distinct bit of a Long mask, and a set bit hides its element. Some bits
     * are unused, for example 8, 9 and 15 to 19. ALL is 1L shl 62; when it is set, every
     * getDisplay check returns false for a non-zero mask. RESTRICTION_AGE is bit 13,
     * RESTRICTION_NOTICE bit 14, SEEK_PREVIEW bit 20 and NEXT_PREV bit 32. A new flag must take a
     * free bit, or it will hide another element.
     */
    companion object {
        /**
         * Паказать/скрыть все
         */
        const val ALL = 4611686018427387904
        /**
         * Показать/скрыть нижнюю панель
         */
        const val BOTTOM_BLOCK = 0x1L
        /**
         * Показать/скрыть кнопку режима картинка в картинке
         */
        const val PIP_BUTTON = 0x2L
        /**
         * Показать/скрыть кнопку настроек плеера
         */
        const val SETTINGS_BUTTON = 0x4L
        /**
         * Показать/скрыть кнопку на полный экран
         */
        const val FULLSCREEN_BUTTON = 0x8L
        /**
         * Показать/скрыть кнопку выбора субтитров
         */
        const val SUBTITLE_BUTTON = 0x10L
        /**
         * Показать/скрыть кнопку выбора эпизодов
         */
        const val EPISODES_BUTTON = 0x20L
        /**
         * Показать/скрыть кнопку назад
         */
        const val BACK_BUTTON = 0x80L
        /**
         * Показать/скрыть кнопку маштабирования
         */
        const val SCALE_BUTTON = 0x40L
        /**
         * Показать/скрыть название
         */
        const val TITLE = 0x800L
        /**
         * Показать/скрыть верхную панель кнопок
         */
        const val TOP_BLOCK = 0x400L
        /**
         * Показать/скрыть оповещение рейтинга
         */
        const val RESTRICTION_AGE = 8192L
        /**
         * Показать/скрыть оповещение о возрастном ограничении
         */
        const val RESTRICTION_NOTICE = 16384L
        /**
         * Показать/скрыть кнопку переключения на следующее/предыдущее видео
         */
        const val NEXT_PREV = 0x100000000L
        /**
         * Показать/скрыть оверлей элементов управления
         */
        const val OVERLAY = 1L shl 30
        /**
         * Показать/скрыть кнопку по центру
         */
        const val CENTER_BUTTON = 1L shl 31
        /**
         * Показать/скрыть полосу детальной перемотки
         */
        const val SEEK_BAR = 1L shl 34
        /**
         * Показать/скрыть превью изображения при детальной перемотки
         */
        const val SEEK_PREVIEW = 1048576L
        /**
         * Показать/скрыть анимацию при перемотке
         */
        const val QUICK_SEEK_ANIMATION = 0x200000L
        /**
         * Показать/скрыть доступ к функции перемотки
         */
        const val QUICK_SEEK_FEATURE = 1L shl 25
        /** Время воспроизведения*/
        const val TIME = 1L shl 33
        /**
         * Показать/скрыть кнопку отключения рекламы
         */
        const val ADVERT_DISABLE_BUTTON = 0x01000000L
        /** Чекмарк */
        const val CHECKMARK = 1L shl 35
        /** Метки cuepoint */
        const val CUEPOINT = 1L shl 37
        /**
         * Показать/скрыть кнопку трансляции (cast)
         */
        const val CAST_BUTTON = 0x1000L
        /**
         * Кнопка/лейбл, если есть реклама в стриме
         */
        const val CAPTION_MIDROLL = 1L shl 38
        /** Параметр полоски загрузки */
        const val PROGRESS_BAR = 1L shl 36
        /** Параметр регулировки яркости*/
        const val BRIGHTNESS = 1L shl 22
        /** Параметр регулировки звука*/
        const val VOLUME = 1L shl 23

        /**
         * Служебная функция проверки, равно ли значение null, или 0.
         *
         * @param taskbar набор флагов или null.
         *
         * @return true, если [taskbar] равен нулю или равен null
         *
         */
        private fun isNullOrZero(taskbar: Long?): Boolean {
            // Null and zero both mean that nothing is hidden, so every element is shown.
            return taskbar == null || taskbar == 0L
        }

        /**
         * Служебная функция для проверки наличия элемента.
         *
         * @param taskbar набор флагов или null.
         * @param element проверяемый флаг.
         *
         * @return true, когда все биты [element] установлены в [taskbar] ([taskbar] не равно null).
         */
        fun contains(taskbar: Long?, element: Long): Boolean {
            // Every bit of element must be set, so a multi-bit element with only some bits set
            // does not count. A null mask never contains anything.
            return if (taskbar == null) false else (taskbar and element) == element
        }

        /**
         * Служебная функция для исключения элемента.
         *
         * @param taskbar набор флагов или null.
         * @param element проверяемый флаг.
         *
         * @return true, когда не все биты [element] установлены в [taskbar] ([taskbar] не равно null).
         */
        fun exclude(taskbar: Long?, element: Long) = if (taskbar == null) false else (taskbar and element) != element


        /**
         * Here && binds tighter than ||, so this is null-or-zero OR none of the checked bits set.
         * exclude returns false for null, but isNullOrZero catches that first.
         */
        fun getDisplayAdvertDisableButton(taskbar: Long?): Boolean {
            return isNullOrZero(taskbar) || exclude(
                taskbar,
                ADVERT_DISABLE_BUTTON
            ) && exclude(taskbar, ALL)
        }

        /**
         * TOP_BLOCK also hides this button.
         */
        fun getDisplayBackButton(taskbar: Long?): Boolean {
            return isNullOrZero(taskbar) || exclude(
                taskbar,
                BACK_BUTTON
            ) && exclude(taskbar, TOP_BLOCK) && exclude(taskbar, ALL)
        }

        fun getDisplayBrightness(taskbar: Long?): Boolean {
            return isNullOrZero(taskbar) || exclude(
                taskbar,
                BRIGHTNESS
            ) && exclude(taskbar, ALL)
        }

        fun getDisplayCentralButton(taskbar: Long?): Boolean {
            return isNullOrZero(taskbar) || exclude(
                taskbar,
                CENTER_BUTTON
            ) && exclude(taskbar, ALL)
        }

        //Преимущество у отключенной всей системы
        fun getDisplayControlsOverlay(featuresBuilder: Long): Boolean {
            // There is no isNullOrZero here, yet 0 still shows the overlay, because exclude(0, x)
            // is true for any non-zero x.
            return exclude(featuresBuilder, OVERLAY)  && exclude(featuresBuilder, ALL)
        }

        fun getDisplayCuepoint(taskbar: Long?): Boolean {
            return isNullOrZero(taskbar) || exclude(
                taskbar,
                CUEPOINT
            ) && exclude(taskbar, ALL)
        }

        /**
         * BOTTOM_BLOCK also hides this button, as it does the fullscreen, pip, settings and
         * subtitle buttons.
         */
        fun getDisplayEpisodesButton(taskbar: Long?): Boolean {
            return isNullOrZero(taskbar) || exclude(
                taskbar,
                EPISODES_BUTTON
            ) && exclude(taskbar, BOTTOM_BLOCK) && exclude(taskbar, ALL)
        }

        /**
         * A zero mask shows the button, the same as the nullable variants.
         */
        fun getDisplayFullscreen(featuresBuilder: Long): Boolean {
            return exclude(featuresBuilder, FULLSCREEN_BUTTON) &&
                    exclude(featuresBuilder, BOTTOM_BLOCK) &&
                    exclude(featuresBuilder, ALL)
        }

        fun getDisplayLoader(taskbar: Long?): Boolean {
            return isNullOrZero(taskbar) || exclude(taskbar, PROGRESS_BAR) && exclude(
                taskbar,
                ALL
            )
        }

        fun getDisplayMidrollCaption(taskbar: Long?): Boolean{
            return isNullOrZero(taskbar) || exclude(taskbar, CAPTION_MIDROLL) && exclude(taskbar, ALL)
        }

        fun getDisplayPipButton(featuresBuilder: Long): Boolean {
            return exclude(featuresBuilder, PIP_BUTTON) && exclude(featuresBuilder, BOTTOM_BLOCK) && exclude(
                featuresBuilder,
                ALL
            )
        }

        fun getDisplayPrevNext(taskbar: Long?): Boolean {
            return isNullOrZero(taskbar) || exclude(
                taskbar,
                NEXT_PREV
            ) && exclude(taskbar, ALL)
        }

        /**
         * This is driven by SETTINGS_BUTTON, and there is no separate quality flag.
         */
        fun getDisplayQualityButton(featuresBuilder: Long): Boolean {
            return exclude(featuresBuilder, SETTINGS_BUTTON) &&
                    exclude(featuresBuilder, BOTTOM_BLOCK) &&
                    exclude(featuresBuilder, ALL)
        }

        fun getDisplayQuickSeek(taskbar: Long?): Boolean {
            return isNullOrZero(taskbar) || exclude(
                taskbar,
                QUICK_SEEK_FEATURE
            ) && exclude(taskbar, ALL)
        }

        fun getDisplayQuickSeekAnimation(taskbar: Long?): Boolean {
            return isNullOrZero(taskbar) || exclude(
                taskbar,
                QUICK_SEEK_ANIMATION
            ) && exclude(taskbar, ALL)
        }

        /**
         * TOP_BLOCK also hides this button.
         */
        fun getDisplayScaleButton(taskbar: Long?): Boolean {
            return isNullOrZero(taskbar) || exclude(
                taskbar,
                SCALE_BUTTON
            ) && exclude(taskbar, TOP_BLOCK) && exclude(taskbar, ALL)
        }

        fun getDisplaySeekBar(taskbar: Long?): Boolean {
            return isNullOrZero(taskbar) || exclude(
                taskbar,
                SEEK_BAR
            ) && exclude(taskbar, ALL)
        }

        fun getDisplaySeekPreview(featuresBuilder: Long): Boolean {
            return exclude(featuresBuilder, SEEK_PREVIEW) && exclude(featuresBuilder, ALL)
        }

        fun getDisplaySubtitleButton(featuresBuilder: Long): Boolean {
            return exclude(featuresBuilder, SUBTITLE_BUTTON) &&
                    exclude(featuresBuilder, BOTTOM_BLOCK) &&
                    exclude(featuresBuilder, ALL)
        }

        /**
         * TOP_BLOCK does not hide the title; only TITLE or ALL do.
         */
        fun getDisplayTitle(taskbar: Long?): Boolean {
            return isNullOrZero(taskbar) || exclude(taskbar, TITLE) && exclude(taskbar, ALL)
        }


        /**
         * This checks TOP_BLOCK alone; the back and scale buttons check it together with their own
         * bits.
         */
        fun getDisplayTopButtons(taskbar: Long?): Boolean {
            return isNullOrZero(taskbar) || exclude(taskbar, TOP_BLOCK) && exclude(taskbar, ALL)
        }

        fun getDisplayVolume(taskbar: Long?): Boolean {
            return isNullOrZero(taskbar) || exclude(taskbar, VOLUME) && exclude(taskbar, ALL)
        }
    }
}
