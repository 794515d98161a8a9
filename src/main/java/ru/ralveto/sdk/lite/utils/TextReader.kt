/*
 * Reads the asset file named by the receiver string as text, using the Context fetched lazily from
 * the service locator, and returns null on any failure.
 */
package ru.ralveto.sdk.lite.utils

import android.content.Context

import java.io.InputStreamReader

import kotlin.io.readText

import ru.ralveto.sdk.GidServiceLocator

private val context: Context by lazy { GidServiceLocator.inject(Context::class.java) }

fun String.reader(): String? {
    return try {
        InputStreamReader(context.assets.open(this)).use { it.readText() }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
