/*
 * Wraps a DeepLinkParams value in a data class that implements java.io.Serializable.
 */
package gpm.tnt_premier.objects.deeplinks

import java.io.Serializable

data class DeepLinkArguments(
        val params: DeepLinkParams
):Serializable
