/*
 * Each call to invoke builds a separate ContentUrlJsonParser.EntityParserImpl, and every one of
 * them receives the same parserComponent.
 */
package com.yandex.div2

class ContentUrlEntityParserProvider(
  val parserComponent: JsonParserComponent,
) : Function0<ContentUrlJsonParser.EntityParserImpl> {

  override fun invoke(): ContentUrlJsonParser.EntityParserImpl = ContentUrlJsonParser.EntityParserImpl(parserComponent)
}
