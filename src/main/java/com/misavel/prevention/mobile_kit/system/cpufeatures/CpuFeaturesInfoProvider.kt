/*
 * Reads the CPU family and feature bits through native methods, and returns zero for both when the
 * JNI library is not loaded. Loading is tried once, when the companion is initialised, and that
 * result gates every later call.
 */
package com.misavel.prevention.mobile_kit.system.cpufeatures

import android.os.Build
import com.misavel.prevention.logError

internal class CpuFeaturesInfoProvider {

    companion object {

        // The native methods are only called when the JNI library could be loaded.
        private var isLibraryLoaded = loadLibrary()

        private fun loadLibrary(): Boolean {
            // Under this build type the library is never loaded, so both getters return zero.
            if (Build.TYPE == "testType") {
                return false
            }
            return try {
                System.loadLibrary("kfp-jni-lib")
                true
            } catch (e: UnsatisfiedLinkError) {
                logError("Can't load kfp-jni-lib: ${e.message}")
                false
            }
        }
    }

    private external fun getCpuFamily(): Int
    private external fun getCpuFeatures(): Long

    fun cpuFamily(): Int {
        if (isLibraryLoaded) {
            return getCpuFamily()
        }
        return 0
    }

    fun cpuFeatures(): Long {
        if (isLibraryLoaded) {
            return getCpuFeatures()
        }
        return 0L
    }
}
