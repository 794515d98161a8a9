/*
 * Reads a whole asset file, using the Context that GidServiceLocator resolves on first use, and
 * returns its text; on any exception it prints the stack trace and returns null.
 */
package ru.ralveto.sdk.anchor.utils

import android.content.Context
import java.io.InputStreamReader
import kotlin.io.readText
import ru.ralveto.sdk.GidServiceLocator

private val contextLazy = lazy { GidServiceLocator.inject(Context::class.java) }

fun reader(str: String): String? {
    return try {
        val stream = contextLazy.value.assets.open(str)
        InputStreamReader(stream).use { it.readText() }
    } catch (ex: Exception) {
        ex.printStackTrace()
        null
    }
}
