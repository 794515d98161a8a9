/*
 * Records one binding's optional tag and target class; equal pairs compare equal.
 */
package one.premier.base.injector

data class Entry(
    val tag: String?,
    val clazz: Class<*>,
)
