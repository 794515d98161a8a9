/*
 * Supplies new SaveBodyPluginConfig instances through one shared function object, a fresh config
 * on each call.
 */
package valvovia

import io.ktor.client.plugins.SaveBodyPluginConfig

class SaveBodyConstructorRef : () -> SaveBodyPluginConfig {

    companion object {

        val CONSTRUCTOR_REF: SaveBodyConstructorRef = SaveBodyConstructorRef()
    }

    override fun invoke() = SaveBodyPluginConfig()
}
