/*
 * Collects device-tampering signals into one DeviceRootDetectionInfo, with each signal coming from
 * its own private check. The checks cover file existence against fixed path lists, a read test on
 * /sbin, the global ADB setting, a class lookup, a scan of the current stack trace, a ps run
 * through the injected command executor, and the process environment. The app context supplies the
 * content resolver and the package manager. Nothing is cached, and every call reruns all checks in
 * the order the arguments are written.
 */
package com.misavel.prevention

import android.provider.Settings
import android.system.Os
import java.io.File

internal class RootDetector(private val appContext: AppContextHolder, private val commandExecutor: CommandExecutor2) :
    AppCommandHandler {

    companion object {
        private val superuserPaths = arrayOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su"
        )
        private val xposedPaths = arrayOf(
            "/system/lib/libxposed_art.so",
            "/system/lib64/libxposed_art.so",
            "/system/xposed.prop",
            "/cache/recovery/xposed.zip",
            "/system/framework/XposedBridge.jar",
            "/system/bin/app_process64_xposed",
            "/system/bin/app_process32_xposed",
            "/system/bin/app_process32_orig",
            "/system/bin/app_process64_orig",
        )
        private val magiskPaths = arrayOf(
            "/data/magisk/resetprop",
            "/magisk/xposed/system/lib/libsigchain.so",
            "/magisk/xposed/system/lib/libart.so",
            "/magisk/xposed/system/lib/libart-disassembler.so",
            "/magisk/xposed/system/lib/libart-compiler.so"
        )
    }

    override fun getRootDetectionInfo(): DeviceRootDetectionInfo {
        // Each field takes the check named on its right, not what its name suggests. For example,
        // isMountLogsContainMagisk holds the Magisk file test and isSystemFunctionCallResult holds
        // the /sbin read test.
        return DeviceRootDetectionInfo(
            isSystemFunctionCallResult = canReadSbin(),
            isSuFileAccessible = hasSuBinary(),
            isMountLogsContainMagisk = hasMagiskFiles(),
            hasXposedPackage = hasXposedFramework(),
            isAdbEnabled = isAdbEnabled(),
            hasRuntimeXposed = hasXposedBridge(),
            hasRuntimeFrida = hasFridaServer(),
            isZygoteForked = isZygoteInjected(),
            systemEnvironment = getSystemEnvironment()
        )
    }

    /**
     * A missing setting defaults to 0, so only a stored value of 1 counts as enabled.
     */
    private fun isAdbEnabled(): Boolean {
        return Settings.Global.getInt(
            appContext.context.contentResolver,
            Settings.Global.ADB_ENABLED,
            0
        ) == 1
    }


    /**
     * Throws and catches an exception only to get the current stack trace. It returns true as soon
     * as a second ZygoteInit frame is seen, so a trace with zero or one such frame gives false.
     */
    private fun isZygoteInjected(): Boolean {
        try {
            throw Exception()
        } catch (e: Exception) {
            //Count the ZygoteInit frames in the current stack trace.
            var zygoteInitCallCount = 0
            for (stackTraceElement in e.stackTrace) {
                //Find the occurrences of ZygoteInit methods
                if ("com.android.internal.os.ZygoteInit" == stackTraceElement.className) {
                    zygoteInitCallCount++
                    //Two ZygoteInit frames count as injection
                    if (zygoteInitCallCount == 2) {
                        return true
                    }
                }
            }
            return false
        }
    }

    private fun getSystemEnvironment(): Array<String> {
        // Gives the process environment as name=value strings.
        return Os.environ()
    }

    /**
     * The package lookups run inside runCatching, so an exception for a missing package is
     * swallowed.
     */
    private fun hasXposedFramework(): Boolean {
        // The package lookups do not affect the result
        runCatching {
            appContext.context.packageManager.getApplicationInfo("de.robv.android.xposed.installer", 0)
        }.getOrNull() ?: runCatching {
            // This second lookup runs only when the first one fails or yields null.
            appContext.context.packageManager.getApplicationInfo("com.saurik.substrate", 0)
        }.getOrNull()

        // The result is true if any listed file exists.
        return xposedPaths.any { path -> File(path).exists() }
    }

    private fun hasMagiskFiles(): Boolean {
        return magiskPaths.any { path -> File(path).exists() }
    }

    private fun hasFridaServer(): Boolean {
        try {
            // Whether the output contains frida-server decides the result. Any exception is logged
            // at debug level and treated as not found.
            val lines = commandExecutor.execute(arrayOf("ps")).output
            return lines.contains("frida-server")
        } catch (e: Exception) {
            Logger2.logDebug(this, e.message.toString())
        }
        return false
    }

    private fun hasXposedBridge(): Boolean {
        try {
            // A class that fails to load throws, which is logged as an error and gives false.
            Class.forName("de.robv.android.xposed.XposedBridge")
            return true
        } catch (e: Exception) {
            Logger2.logError(this, e.message.toString())
        }

        return false
    }

    private fun hasSuBinary(): Boolean {
        return superuserPaths.any { path -> File(path).exists() }
    }

    private fun canReadSbin(): Boolean {
        // canRead also gives false when /sbin does not exist.
        return File("/sbin").canRead()
    }
}
