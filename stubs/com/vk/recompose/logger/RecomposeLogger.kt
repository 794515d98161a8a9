// Stand-in for the runtime of VK's recompose logger (com.vk.recompose-logger:compiler-runtime,
// not served by the Maven registry here). Only the members the project's code calls.
package com.vk.recompose.logger

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Counts each recomposition of the calling composable and, while [RecomposeLoggerConfig.isEnabled],
 * logs the count with the names of the [arguments] whose values changed since the previous one.
 */
@Composable
fun RecomposeLogger(arguments: Map<String, Any?>) {
    val ref = remember { Ref() }
    val holders = remember { HashMap<String, DataDiffHolder>() }
    val count = a_2.l(ref, 1)
    val changed = arguments.filter { (name, value) ->
        holders.getOrPut(name) { DataDiffHolder(value) }.also { it.update(value) }.isChanged()
    }.keys
    if (RecomposeLoggerConfig.isEnabled) {
        Log.d("RecomposeLogger", "recomposition #$count, changed: $changed")
    }
}
