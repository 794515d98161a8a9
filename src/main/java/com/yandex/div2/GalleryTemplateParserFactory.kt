/*
 * Each invocation returns a new DivGallery TemplateParserImpl built from the stored component.
 */
package com.yandex.div2

internal class GalleryTemplateParserFactory(private val component: JsonParserComponent) : () -> DivGalleryJsonParser.TemplateParserImpl by { DivGalleryJsonParser.TemplateParserImpl(component) }
