/*
 * Wraps an Android Context to expose its private files and cache directories and open bundled
 * assets, plus a static check for API 29 (Android Q) or newer.
 */
package com.dorsaren.core.utils

import android.content.Context
import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast
import java.io.File
import java.io.InputStream

class Env(private val context: Context) {
    
    val filesDir: File get() = context.filesDir
    val cacheDir: File get() = context.cacheDir

    fun openAsset(fileName: String): InputStream {
        return context.assets.open(fileName)
    }

    companion object {
        /**
         * The annotation tells lint that a true result means SDK_INT is at least Q, so API 29
         * calls guarded by it pass checks.
         */
        @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.Q)
        fun hasApi29() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }
}
