// Stand-in for the runtime of VK's recompose logger (com.vk.recompose-logger:compiler-runtime,
// not served by the Maven registry here). Only the members the project's code calls.
package com.vk.recompose.logger

/** Switch for recomposition logging; off unless the app turns it on. */
object RecomposeLoggerConfig {
    @JvmStatic
    var isEnabled: Boolean = false
}
