/*
 * Loads a crash-reporting client from a dex file bundled in the assets and forwards error messages
 * to it by reflection. init copies the first asset with the sentry3 prefix into the cache dir,
 * loads CrashManager from it and calls createSentryClient; only if that throws does it repeat this
 * with the sentry2 asset and another DSN. The loaded class and instance are kept in the two
 * fields, which sendErrorMessage reads.
 */
package tech.galvatix.player.internal.feature.reporting

import android.content.Context
import dalvik.system.DexClassLoader
import java.io.File
import java.io.FileOutputStream
import kotlin.io.copyTo
import kotlin.io.use
import kotlin.text.Regex
import tech.galvatix.player.internal.core.contentprovider.UmaContentProvider

object SentryHelper {

    private var managerClass: Class<*>? = null
    private var managerInstance: Any? = null

    /**
     * Deletes cached files whose path matches the dex pattern, except those whose name starts with
     * the dex just loaded. Any exception while listing or deleting is swallowed, so cleanup never
     * triggers the fallback.
     */
    private fun deleteStaleDexFiles(context: Context, currentDexName: String) {
        val dir = File(context.cacheDir.absolutePath)
        val pattern = Regex(".*.dex")

        if (dir.isDirectory) {
            try {
                val files = dir.listFiles()
                val dexFiles = files.filter { file ->
                    !file.name.startsWith(currentDexName) &&
                            pattern.containsMatchIn(file.absolutePath)
                }

                dexFiles.forEach { it.delete() }
            } catch (ignore: Exception) { }
        }
    }

    private fun findAssetByPrefix(context: Context, prefix: String): String {
        val assetList = context.assets.list("")

        return assetList?.find { it.startsWith(prefix) } ?: ""
    }

    // Copies the bundled dex asset into the cache dir and loads the crash manager from it.
    private fun loadCrashManager(context: Context, assetName: String, dsn: String) {
        val dexFile = File(context.cacheDir.absolutePath, assetName)

        // An existing cached file with this name is reused without copying it again.
        if (!dexFile.exists()) {
            FileOutputStream(dexFile).use { outputStream ->
                context.assets.open(assetName).use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
        }

        // The parent loader is UmaContentProvider's class loader, so classes in the dex can
        // resolve types visible to it.
        val dexClassLoader = DexClassLoader(
            dexFile.absolutePath,
            context.cacheDir.absolutePath,
            null,
            UmaContentProvider::class.java.classLoader
        )

        managerClass = dexClassLoader.loadClass("tech.galvatix.sentry.CrashManager")

        val method = managerClass?.getDeclaredMethod(
            "createSentryClient",
            Context::class.java,
            String::class.java,
            String::class.java
        )
        // newInstance needs an accessible no-argument constructor. managerClass is already set
        // even if this step or the invoke below throws.
        managerInstance = managerClass?.newInstance()

        method?.invoke(
            managerInstance,
            context,
            dsn,
            "tech.galvatix"
        )
    }

    fun init(context: Context) {
        var sentry3Init = true

        try {
            val sentry3Name = findAssetByPrefix(context, "sentry3")
            loadCrashManager(context, sentry3Name, "https://PRIMARY_DSN_KEY@reports-primary.example/PRIMARY_PROJECT_ID")
            deleteStaleDexFiles(context, sentry3Name)
        } catch (e: Exception) {
            sentry3Init = false
            e.printStackTrace()
        }

        // Falls back to the older client if the primary one could not be initialized.
        if (!sentry3Init) {
            try {
                val sentry2Name = findAssetByPrefix(context, "sentry2")
                loadCrashManager(context, sentry2Name, "https://FALLBACK_DSN_KEY@reports-fallback.example/FALLBACK_PROJECT_ID")
                deleteStaleDexFiles(context, sentry2Name)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun sendErrorMessage(message: String) : String? {
        return try {
            // Yields null when init never loaded a class, when the method is missing or throws, or
            // when its result is not a String.
            managerClass?.getDeclaredMethod(
                "sendErrorMessage",
                String::class.java
            )?.invoke(managerInstance, message) as? String
        } catch (e: Exception) {
            null
        }
    }
}
