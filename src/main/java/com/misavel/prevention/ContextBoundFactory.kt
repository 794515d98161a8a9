/*
 * Static factory, callable from Java, that wraps an AppContext in a new VpnDetector.
 */
package com.misavel.prevention

abstract class ContextBoundFactory {
    companion object {
        @JvmStatic
        fun create(appContext: AppContext): VpnDetector {
            return VpnDetector(appContext)
        }
    }
}
