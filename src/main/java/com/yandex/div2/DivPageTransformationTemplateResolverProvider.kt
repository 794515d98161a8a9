/*
 * Acts as a Function0 supplier. Each call to invoke constructs a new
 * DivPageTransformationJsonParser.TemplateResolverImpl from the parserComponent stored in this
 * object.
 */
package com.yandex.div2

class DivPageTransformationTemplateResolverProvider(
  val parserComponent: JsonParserComponent,
) : Function0<DivPageTransformationJsonParser.TemplateResolverImpl> {

  override fun invoke(): DivPageTransformationJsonParser.TemplateResolverImpl = DivPageTransformationJsonParser.TemplateResolverImpl(parserComponent)
}
