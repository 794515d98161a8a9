/*
 * A key selector that ignores its item and always returns null.
 */
package one.premier.ui_tv.molecules.tabcomb

object NullItemKey : Function1<Any?, Any?> {
    override operator fun invoke(it: Any?) = null
}
