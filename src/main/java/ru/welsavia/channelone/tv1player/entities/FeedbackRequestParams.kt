/*
 * Builds the payload of a feedback request: the builder collects chosen options and free text, and
 * build turns the options into id strings.
 */
package ru.welsavia.channelone.tv1player.entities

class FeedbackRequestParams private constructor(
    val idsList: List<String>,
    val text: String
) {
    class Builder {
        private var feedbackOption = emptyList<FeedbackOption>()
        private var text = ""

        fun putFeedbackOptions(feedbackOption: List<FeedbackOption>): Builder {
            this.feedbackOption = feedbackOption
            return this
        }

        fun putCustomText(text: String): Builder {
            this.text = text
            return this
        }

        fun build(): FeedbackRequestParams {
            // Only the ids survive: options 2 and 5 give ["2", "5"], and with nothing put both
            // fields stay empty.
            val idsList = feedbackOption.map { it.id.toString() }.toList()
            val text = text
            return FeedbackRequestParams(idsList, text)
        }
    }
}
