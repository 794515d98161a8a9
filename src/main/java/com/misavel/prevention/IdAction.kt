/*
 * An Event2 subclass that carries a single string id.
 */
package com.misavel.prevention

internal class IdAction(
    val id: String
) : Event2()
