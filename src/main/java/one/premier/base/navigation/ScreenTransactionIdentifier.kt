/*
 * Identifier that ties screen args to results; it is null unless overridden.
 */
package one.premier.base.navigation

import java.io.Serializable

interface ScreenTransactionIdentifier{
    val identifier: Serializable?
        get() = null
}
