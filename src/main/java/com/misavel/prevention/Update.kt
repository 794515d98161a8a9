/*
 * Event carrying a URL and a client ID, compared by value.
 */
package com.misavel.prevention

internal data class Update(
    val url: String,
    val clientId: String,
) : Event2()
