/*
 * Acts as a Function0 supplier. Each call to invoke constructs a new
 * DivSolidBackgroundJsonParser.TemplateResolverImpl around the stored parserComponent.
 */
package com.yandex.div2

class DivSolidBackgroundTemplateResolverProvider(
  val parserComponent: JsonParserComponent,
) : Function0<DivSolidBackgroundJsonParser.TemplateResolverImpl> {

  override fun invoke(): DivSolidBackgroundJsonParser.TemplateResolverImpl = DivSolidBackgroundJsonParser.TemplateResolverImpl(parserComponent)
}
