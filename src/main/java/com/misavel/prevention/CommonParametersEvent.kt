/*
 * Internal Event2 that carries one CommonParameters value as its payload.
 */
package com.misavel.prevention

internal class CommonParametersEvent(val commonParameters: CommonParameters) : Event2()
