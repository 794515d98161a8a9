package one.premier.shared.common.converters

class MarkdownToHtmlConverter {
    fun convert(text: String) = text
        .replace(NON_BREAKING_SPACE_REGEX, "&nbsp;")
        // Link
        .replace(LINK_REGEX) { "<a href='${it.groupValues[2]}'>${it.groupValues[1]}</a>" }
        // Bold
        .replace(BOLD_REGEX, "<b>$1</b>")
        // Strikethrough
        .replace(STRIKETHROUGH_REGEX, "<s>$1</s>")

    companion object {
        // The content may not contain '*', so "**a*b**" is not made bold.
        private val BOLD_REGEX = "\\*\\*([^*]+)\\*\\*".toRegex()
        private val LINK_REGEX = "\\[([^]]+)]\\(([^)]+)\\)".toRegex()
        private val STRIKETHROUGH_REGEX = "~~([^~]+)~~".toRegex()
        // Adds the missing semicolon to "&nbsp". An "&nbsp;" that already has one is left
        // unchanged.
        private val NON_BREAKING_SPACE_REGEX = "&nbsp(?!;)".toRegex()
    }
}
