/*
 * Each invocation constructs a fresh DivTextRangeMaskParticles TemplateResolverImpl around the
 * same held component.
 */
package com.yandex.div2

internal class TextRangeMaskParticlesTemplateResolverFactory(private val component: JsonParserComponent) : () -> DivTextRangeMaskParticlesJsonParser.TemplateResolverImpl by { DivTextRangeMaskParticlesJsonParser.TemplateResolverImpl(component) }
