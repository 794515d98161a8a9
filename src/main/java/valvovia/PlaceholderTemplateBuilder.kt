package valvovia

import one.premier.features.player.statanalytics.base.parametersbuilder.TemplateParamsBuilder
import java.util.regex.Pattern

/**
 * Билдер для парсинга '{{key}}' шаблонов.
 * Заменяет каждый найденный плейсхолдер на соответствующее значение из предоставленной Map
 * (или на пустую строку, если ключа нет).
 */
internal class PlaceholderTemplateBuilder : TemplateParamsBuilder {
    override fun build(template: String?, params: Map<String, String>): String? {
        if(template == null) return null
        // Reluctant .*? keeps "{{a}}{{b}}" as two keys, a and b, instead of one spanning both.
        val matcher = Pattern.compile("(\\{\\{(.*?)\\}\\})").matcher(template)

        var result: String = template

        while (matcher.find()) {
            val fullQuery = matcher.group(1)
            val key = matcher.group(2)

            if (fullQuery != null && key != null) {
                val value = params[key] ?: ""

                // Replaces every copy of the placeholder at once, e.g. "{{id}}-{{id}}" with id=7
                // gives "7-7". Matches come from the original template, so substituted values are
                // never reparsed.
                result = result.replace(fullQuery, value)
            }
        }

        return result
    }
}
