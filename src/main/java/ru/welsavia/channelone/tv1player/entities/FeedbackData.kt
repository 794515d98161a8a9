/*
 * Describes a feedback form: header, button and hint texts plus the list of options the user can
 * pick from.
 */
package ru.welsavia.channelone.tv1player.entities

data class FeedbackData(
    val headerText: String,
    val buttonText: String,
    val hintText: String,
    val options: List<FeedbackOption>
) {
    companion object {
        /**
         * Predefined set of eight options with ids 1 to 8 in display order; the labels are Russian
         * user-facing strings.
         */
        val DEFAULT_OPTIONS: List<FeedbackOption> = listOf(
            FeedbackOption(1, "Телеканал не запускается"),
            FeedbackOption(2, "Нет звука"),
            FeedbackOption(3, "Нет видео/черный экран"),
            FeedbackOption(4, "Звук не совпадает с видео"),
            FeedbackOption(5, "Низкое качество изображения"),
            FeedbackOption(6, "Рекламный ролик повторяется"),
            FeedbackOption(7, "Реклама слишком громкая"),
            FeedbackOption(8, "Реклама перекрывает эфир/программу")
        )
    }
}
