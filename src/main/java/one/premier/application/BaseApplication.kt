/*
 * On startup in every process, installs the security provider and then gives the process its
 * WebView data directory suffix, logging a failure of either step instead of crashing.
 */
package one.premier.application

import android.app.Application
import android.webkit.WebView
import one.premier.application.security.api.PremierProviderInstaller
import one.premier.logger.Logger
import org.koin.core.annotation.KoinInternalApi
import org.koin.java.KoinJavaComponent

abstract class BaseApplication : Application() {
    fun isMainProcess() = packageName == getProcessName()

    @OptIn(KoinInternalApi::class)
    override fun onCreate() {
        super.onCreate()

        runCatching {
            // Needs providerInstallerModule loaded in Koin before onCreate; if the binding is
            // missing, the error is only logged.
            KoinJavaComponent.getKoin().scopeRegistry.rootScope.get<PremierProviderInstaller>().installIfNeeded(this)
        }.onFailure { error -> Logger.error(TAG, error) }

        runCatching {
            // Each non-main process gets its own WebView data directory, keyed by process name. WebView
            // cannot share one directory across processes.
            val suffix = if (isMainProcess()) MAIN_PROCESS_SUFFIX else PROCESS_PREFIX + getProcessName()
            // For example, a process named app:sync gets the suffix process_app:sync; the call
            // throws if WebView was already used in this process.
            WebView.setDataDirectorySuffix(suffix)
        }.onFailure { error -> Logger.error(TAG, error) }
    }

    companion object {
        private const val TAG = "BaseApplication"

        private const val MAIN_PROCESS_SUFFIX = "main_process"
        private const val PROCESS_PREFIX = "process_"
    }
}
