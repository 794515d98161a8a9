/*
 * Finds the running process's full name: from the platform on Android P and later, otherwise from
 * the /proc cmdline entry for the current pid.
 */
package com.zennera.primaree

import android.os.Build
import android.os.StrictMode
import java.io.BufferedReader
import java.io.FileReader
import kotlin.jvm.JvmStatic

internal object Primaree {
    @JvmStatic
    val currentProcessFullName: String?
        get() {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return android.app.Application.getProcessName()
            }

            val myPid = android.os.Process.myPid()
            // Returns null for a non-positive pid, since no cmdline path can be built from it.
            if (myPid <= 0) {
                return null
            }

            return runCatching {
                val oldPolicyTemp = StrictMode.allowThreadDiskReads()
                val cmdlineReader = try {
                    BufferedReader(FileReader("/proc/$myPid/cmdline"))
                } finally {
                    // Restores the prior thread policy right after opening, so the relaxed
                    // disk-read rule covers only the open.
                    StrictMode.setThreadPolicy(oldPolicyTemp)
                }
                // Strips whitespace and control characters such as NUL separators
                val processName = cmdlineReader.readLine().trim { it <= ' ' }
                runCatching { cmdlineReader.close() }
                processName
            }.getOrNull()
        }
}
