/*
 * Builds a fresh DivInputValidatorBaseJsonParser.EntityParserImpl on each call, passing in the
 * parser component held since construction.
 */
package com.yandex.div2

internal class InputValidatorBaseEntityParserFactory(private val parserComponent: JsonParserComponent) : () -> DivInputValidatorBaseJsonParser.EntityParserImpl {
    override fun invoke(): DivInputValidatorBaseJsonParser.EntityParserImpl = DivInputValidatorBaseJsonParser.EntityParserImpl(parserComponent)
}
