/*
 * Acts as a Function0 supplier. Each call to invoke constructs a new
 * UrlVariableJsonParser.TemplateResolverImpl from the stored parserComponent.
 */
package com.yandex.div2

class UrlVariableTemplateResolverProvider(
  val parserComponent: JsonParserComponent,
) : Function0<UrlVariableJsonParser.TemplateResolverImpl> {

  override fun invoke(): UrlVariableJsonParser.TemplateResolverImpl = UrlVariableJsonParser.TemplateResolverImpl(parserComponent)
}
