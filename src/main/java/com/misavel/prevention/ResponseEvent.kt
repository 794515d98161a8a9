/*
 * Event that carries a response as a single string field.
 */
package com.misavel.prevention

class ResponseEvent(val response: String) : Event2()
