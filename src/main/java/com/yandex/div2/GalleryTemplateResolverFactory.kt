/*
 * Each invocation returns a new DivGallery TemplateResolverImpl built from the stored component.
 */
package com.yandex.div2

internal class GalleryTemplateResolverFactory(private val component: JsonParserComponent) : () -> DivGalleryJsonParser.TemplateResolverImpl by { DivGalleryJsonParser.TemplateResolverImpl(component) }
