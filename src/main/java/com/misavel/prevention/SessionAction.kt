/*
 * Event2 pairing a session ID with an optional callback taking a nullable Any.
 */
package com.misavel.prevention

internal class SessionAction(
        val sessionId: String,
        val callback: ((Any?) -> Unit)?
) : Event2()
