/*
 * Client identifier constant; Subscriber uses it as its default client value.
 */
package gpm.tnt_premier.domain.entity.auth

object Client {
    const val android = "ANDROID"
}
