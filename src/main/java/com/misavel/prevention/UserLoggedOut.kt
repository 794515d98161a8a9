/*
 * An event signalling a logout, carrying an optional callback that receives a nullable UserId.
 */
package com.misavel.prevention

data class UserLoggedOut(
    val resultCallback: Function1<UserId?, Unit>?,
) : Event()
