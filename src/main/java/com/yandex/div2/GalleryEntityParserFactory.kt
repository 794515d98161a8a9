/*
 * Each invocation returns a new DivGallery EntityParserImpl built from the stored component.
 */
package com.yandex.div2

internal class GalleryEntityParserFactory(private val component: JsonParserComponent) : () -> DivGalleryJsonParser.EntityParserImpl by { DivGalleryJsonParser.EntityParserImpl(component) }
