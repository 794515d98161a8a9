package gpm.tnt_premier

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Runs a test as the platform starts the program: the manifest's content providers (androidx.startup's
 * InitializationProvider with the Koin and storage initializers) are installed before
 * Application.onCreate. Robolectric leaves that switch off by default; it is turned back off after
 * the test, since other tests share the sandbox.
 */
class StartTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    private var sandbox: Sandbox? = null

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        this.sandbox = sandbox
        installContentProviders(sandbox, true)
        System.setProperty(BIND_REAL_SERVICES, "true")
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun finallyAfterTest(method: FrameworkMethod) {
        super.finallyAfterTest(method)
        sandbox?.let { installContentProviders(it, false) }
        System.clearProperty(BIND_REAL_SERVICES)
    }

    private companion object {
        /** Robolectric's switch that has bindService create the real service and hand on its binder. */
        const val BIND_REAL_SERVICES = "robolectric.bindRealServices"
    }

    private fun installContentProviders(sandbox: Sandbox, install: Boolean) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, install)
    }
}
