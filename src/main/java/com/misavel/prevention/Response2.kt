/*
 * Event pairing a payload with its Result; toString prints both.
 */
package com.misavel.prevention

data class Response2(
    val payload: Any,
    val result: Result<Any?>
) : Event2() {
    override fun toString(): String = "Response(payload=$payload, result=$result)"
}
