/*
 * Each invocation constructs a fresh DivTextRangeMaskParticles TemplateParserImpl around the same
 * held component.
 */
package com.yandex.div2

internal class TextRangeMaskParticlesTemplateParserFactory(private val component: JsonParserComponent) : () -> DivTextRangeMaskParticlesJsonParser.TemplateParserImpl by { DivTextRangeMaskParticlesJsonParser.TemplateParserImpl(component) }
