/*
 * An event carrying a navigation point and an optional callback.
 */
package com.misavel.prevention

internal class NavigationRequest(
    val navigationPoint: String,
    val callback: ((Any?) -> Unit)?
) : Event2()
