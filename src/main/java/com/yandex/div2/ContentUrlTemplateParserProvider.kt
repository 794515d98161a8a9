/*
 * Each call to invoke builds a separate ContentUrlJsonParser.TemplateParserImpl, and every one of
 * them receives the same parserComponent.
 */
package com.yandex.div2

class ContentUrlTemplateParserProvider(
  val parserComponent: JsonParserComponent,
) : Function0<ContentUrlJsonParser.TemplateParserImpl> {

  override fun invoke(): ContentUrlJsonParser.TemplateParserImpl = ContentUrlJsonParser.TemplateParserImpl(parserComponent)
}
