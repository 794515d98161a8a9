/*
 * Declares a single back() navigation operation for implementers to provide.
 */
package one.premier.base.navigation.routers

interface BackRouter {
    fun back()
}
