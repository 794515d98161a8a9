/*
 * Authorization screen args with a random UUID as the default identifier and a mutable parent tag.
 */
package one.premier.base.navigation.args

import java.io.Serializable
import java.util.UUID
import one.premier.base.navigation.ScreenTransactionIdentifier

data class AuthorizationScreenArgs(
    override val identifier: Serializable = UUID.randomUUID(),
    var parentTag: String? = null
) : ScreenTransactionIdentifier, Serializable
