/*
 * Loads a crash-reporting class from a dex asset and drives it by reflection. init tries each
 * name-fragment and DSN pair in order: it finds a matching asset, copies it to the cache
 * directory, loads CrashManager through a DexClassLoader, creates an instance and calls
 * createSentryClient. The first pair that gets through all steps triggers deletion of the other
 * cached dex files and ends the loop. An exception only logs and moves on to the next pair.
 * sendErrorMessage acts only once the shared class and instance fields are set.
 */
package tech.galvatix.player.components

import android.content.Context
import dalvik.system.DexClassLoader
import java.io.File
import java.io.FileOutputStream
import tech.galvatix.player.contentprovider.UmaContentProvider

object SentryHelper {
    fun init(context: Context) {
        val keys = listOf(
            "sentry3" to "https://SENTRY_KEY_PLACEHOLDER@sentry3.example/3",
            "sentry2" to "https://SENTRY_KEY_PLACEHOLDER@sentry2.example/21",
        )

        for ((dexFileNamePart, dsn) in keys) {
            try {
                val dexFileFullName = getSentryFileNameFromAssets(context, dexFileNamePart)
                initSentryWithDex(dexFileFullName, context, dsn)
                deleteAllDexFileExcept(context, exceptDex = dexFileFullName)
                break
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getSentryFileNameFromAssets(context: Context, dexFileNamePart: String): String {
        // Returns the first name in the root asset folder that contains the fragment, or an empty
        // string when none does.
        return context.assets.list("")?.firstOrNull { it: String -> it.contains(dexFileNamePart) } ?: ""
    }

    private fun initSentryWithDex(
        dexFileFullName: String,
        context: Context,
        dsnKey: String
    ) {
        val tmpDexFile = File(context.cacheDir.absolutePath, dexFileFullName)
        // An existing file of that name in the cache is reused as it is, without copying the asset
        // again.
        if (!tmpDexFile.exists()) {
            FileOutputStream(tmpDexFile).use { fos ->
                context.assets.open(dexFileFullName).use {
                    it.copyTo(fos)
                }
            }
        }

        crashManager = DexClassLoader(
            tmpDexFile.absolutePath,
            context.cacheDir.absolutePath,
            null,
            UmaContentProvider::class.java.classLoader

        ).loadClass("tech.galvatix.sentry.CrashManager")

        val createSentryClientMethod = crashManager
            ?.getDeclaredMethod(
                "createSentryClient",
                Context::class.java,
                String::class.java,
                String::class.java
            )
        // Both fields are set before createSentryClient runs, so if that call throws they still
        // point at this attempt until a later pair overwrites them.
        crashManagerInstance = crashManager?.newInstance()

        createSentryClientMethod?.invoke(
            crashManagerInstance,
            context,
            dsnKey,
            "tech.galvatix"
        )
    }

    private fun deleteAllDexFileExcept(context: Context, exceptDex: String) {
        File(context.cacheDir.absolutePath).apply {
            val regex = Regex(".*.dex")
            if (isDirectory) {
                try {
                    listFiles()
                        ?.filter {
                            // Keeps every file whose path contains the kept name. Each other path
                            // matching the dex pattern is deleted, and failures are ignored.
                            !it.absolutePath.contains(exceptDex) &&
                                    regex.containsMatchIn(it.absolutePath)
                        }
                        ?.forEach { it.delete() }
                } catch (e: Exception) {
                    // ignore
                }
            }
        }
    }

    /**
     * The method is looked up by reflection on every call. An exception, a null result or a
     * non-String result all yield null.
     */
    fun sendErrorMessage(message: String): String? {
        return try {
            val sendMessageMethod = crashManager
                ?.getDeclaredMethod("sendErrorMessage", String::class.java)

            sendMessageMethod?.invoke(crashManagerInstance, message) as? String
        } catch (e: Exception) {
            null
        }
    }

    private var crashManager: Class<*>? = null
    private var crashManagerInstance: Any? = null
}
