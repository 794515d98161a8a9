/*
 * A base Application that installs or updates the security provider through Google Play services
 * when it is created. It logs any failure instead of rethrowing it, and it lets subclasses check
 * whether they run in the app's main process.
 */
package one.premier.handheld

import android.app.ActivityManager
import android.app.Application
import android.os.Build

import androidx.compose.runtime.internal.StabilityInferred

import com.google.android.gms.security.ProviderInstaller

import one.premier.logger.DummyLog
import one.premier.logger.Logger

@StabilityInferred(parameters = 1)
abstract class AbstractApplication : Application() {
    /**
     * True when the current process name equals the package name. On API 28 and later the name is
     * read directly; earlier versions look up this pid among the running app processes.
     */
    protected val isMainProcess: Boolean
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageName == getProcessName()
        } else {
            val pid = android.os.Process.myPid()
            val manager =
                getSystemService(ACTIVITY_SERVICE) as ActivityManager
            var processName: String? = null
            val infos = manager.runningAppProcesses
            // runningAppProcesses may be null, or may not list this pid; either way processName
            // stays null and the result is false.
            if (infos != null) {
                processName = infos.firstOrNull { it.pid == pid }?.processName
            }
            packageName == processName
        }

    override fun onCreate() {
        super.onCreate()
        // Catching every Throwable keeps app startup going even if the provider cannot be
        // installed.
        try {
            ProviderInstaller.installIfNeeded(this)
        } catch (e: Throwable) {
            logger.error(e)
        }
    }

    companion object {
        protected val logger: DummyLog = Logger.createLogger("AbstractApplication")
    }
}
