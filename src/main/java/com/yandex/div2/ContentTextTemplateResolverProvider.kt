/*
 * Supplies a new ContentTextJsonParser.TemplateResolverImpl, built from the stored
 * parserComponent, each time this Function0 is invoked.
 */
package com.yandex.div2

class ContentTextTemplateResolverProvider(
  val parserComponent: JsonParserComponent,
) : Function0<ContentTextJsonParser.TemplateResolverImpl> {

  override fun invoke(): ContentTextJsonParser.TemplateResolverImpl = ContentTextJsonParser.TemplateResolverImpl(parserComponent)
}
