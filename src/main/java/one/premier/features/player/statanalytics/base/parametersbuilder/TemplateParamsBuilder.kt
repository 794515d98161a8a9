/*
 * Fills a template from a parameter map; the factory function returns the placeholder-based
 * implementation.
 */
package one.premier.features.player.statanalytics.base.parametersbuilder

import valvovia.PlaceholderTemplateBuilder

interface TemplateParamsBuilder {
	fun build(template: String?, params: Map<String, String>): String?
}

fun TemplateParamsBuilder(): TemplateParamsBuilder {
	return PlaceholderTemplateBuilder()
}
