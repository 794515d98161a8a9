/*
 * Uses the provider's class loader to reach WindowExtensionsProvider by reflection. Kind 0 returns
 * the loaded class. Any other kind returns whether its getWindowExtensions method is public and
 * returns windowExtensionsClass.
 */
package valvovia

import androidx.window.SafeWindowExtensionsProvider
import androidx.window.reflection.ReflectionUtils

internal class WindowExtensionsLoader(private val provider: SafeWindowExtensionsProvider, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return provider.loader.loadClass("androidx.window.extensions.WindowExtensionsProvider")
            else -> {}
        }

        // loadClass and getDeclaredMethod throw if the class or method is absent.
        val extensionsProviderClass = provider.loader.loadClass("androidx.window.extensions.WindowExtensionsProvider")
        val getWindowExtensionsMethod = extensionsProviderClass.getDeclaredMethod("getWindowExtensions")

        return ReflectionUtils.doesReturn(getWindowExtensionsMethod, provider.windowExtensionsClass) &&
                ReflectionUtils.isPublic(getWindowExtensionsMethod)
    }
}
