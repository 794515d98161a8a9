/*
 * Content provider used as a startup hook: its onCreate reads the provider's own manifest
 * meta-data, builds the classes it lists by reflection and runs them in a fixed order, inside a
 * trace section and Sentry app-start timing. Each meta-data key is a class name. The value
 * "premier.listener" makes that class a listener, while "premier.startup" or
 * "premier.initialization" makes it an initializer of that type. Listeners are told when modules
 * are prepared, after each stage and at the end. The data methods all throw, so the provider
 * serves no data.
 */
package one.premier.features.initializator

import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager.GET_META_DATA
import android.database.Cursor
import android.net.Uri
import android.os.Trace
import io.sentry.android.core.performance.AppStartMetrics
import one.premier.logger.DummyLog
import one.premier.logger.Logger

class InitializationProvider: ContentProvider() {

    override fun onCreate(): Boolean {
        AppStartMetrics.onContentProviderCreate(this)

        try {
            Trace.beginSection("InitializationProvider:Startup")

            val unsafeContext = context!!

            runInitializers(unsafeContext)
        } catch (e: Throwable) {
            logger.error(e)
            AppStartMetrics.onContentProviderPostCreate(this)

            throw e
        } finally {
            Trace.endSection()
            AppStartMetrics.onContentProviderPostCreate(this)
        }

        // Returning true reports the provider as loaded.
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        // Each data operation throws instead of answering.
        throw IllegalStateException("Method not allowed")
    }

    override fun getType(uri: Uri): String? {
        throw IllegalStateException("Method not allowed")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw IllegalStateException("Method not allowed")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw IllegalStateException("Method not allowed")
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        throw IllegalStateException("Method not allowed")
    }

    companion object {

        private val logger: DummyLog = Logger.createLogger(InitializationProvider::class.java.simpleName)

        private fun runInitializers(context: Context) {
            val componentName = ComponentName(context.packageName, InitializationProvider::class.java.name)

            // GET_META_DATA is what fills providerInfo.metaData; with no meta-data, init stays
            // null and no listener or initializer runs.
            val providerInfo = context.packageManager.getProviderInfo(componentName, GET_META_DATA)

            // Meta-data keys are class names, values tell whether the class is a listener or an initializer type
            val init = providerInfo.metaData?.let { metaData ->
                val listenersSet = linkedSetOf<AbstractInitializationListener>()

                val initializersMap: MutableMap<String, MutableList<AbstractInitializer<Any>>> = mutableMapOf(
                    "premier.startup" to mutableListOf(),
                    "premier.initialization" to mutableListOf()
                )

                // Classes are built through their no-argument constructors. A missing class or
                // constructor throws here, and onCreate logs and rethrows it.
                for (key in metaData.keySet().orEmpty()) {
                    val value = metaData.getString(key)

                    if (value == "premier.listener") {
                        val clazz = Class.forName(key)

                        val listener = clazz.getDeclaredConstructor().newInstance() as AbstractInitializationListener

                        listenersSet.add(listener)
                    } else {
                        val clazz = Class.forName(key)

                        // A value that is neither known type, or a missing string, finds no list.
                        // The safe call then skips the constructor, so the class is loaded by
                        // forName but never instantiated.
                        initializersMap[value]?.add(clazz.getDeclaredConstructor().newInstance() as AbstractInitializer<Any>)
                    }
                }

                Pair(listenersSet, initializersMap)
            }

            if (init != null) {
                val (listeners, initByType) = init

                // Every listener sees the whole listener set and the initializer map before any
                // initializer is created.
                listeners.forEach { it.modulesPrepared(context, listeners, initByType) }

                // Every startup initializer runs before any initialization one. Within a type,
                // order follows keySet iteration. Once a type's initializers have run, the
                // listeners hear of that stage: startup first, then the base modules.
                listOf(
                    "premier.startup" to AbstractInitializationListener::startupModulesInitialized,
                    "premier.initialization" to AbstractInitializationListener::baseModulesInitialized,
                ).forEach { (type, stage) ->
                    val initializers = initByType[type].orEmpty()
                    initializers.forEach { it.create(context) }
                    listeners.forEach { stage(it, context, initializers) }
                }

                // The final callback gets the map of both types after every stage has run.
                listeners.forEach { it.modulesInitialized(context, initByType) }
            }
        }
    }
}
