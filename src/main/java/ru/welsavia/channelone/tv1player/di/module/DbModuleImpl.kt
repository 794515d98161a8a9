/*
 * Supplies one FrequencyDbHelper per module instance, built on first request from the Context
 * found in the module list. Calling the lambda before initModules throws NullPointerException.
 */
package ru.welsavia.channelone.tv1player.di.module

import android.content.Context
import kotlin.reflect.KClass
import ru.welsavia.channelone.tv1player.db.FrequencyDbHelper

internal class DbModuleImpl : DbModule, DiModule {

    // Created once and reused by the helper provider.
    private var dbHelper: FrequencyDbHelper? = null

    private val providers: Map<KClass<out Any>, Any> = mapOf(
        FrequencyDbHelper::class to {
            dbHelper ?: provideDbHelper(modules!!.getProvider<Context>()()).also { dbHelper = it }
        }
    )

    /**
     * Any class other than FrequencyDbHelper throws IllegalArgumentException, so the list lookup
     * moves on to the next module.
     */
    override fun <T : Any> getProvider(clazz: KClass<T>) = providers[clazz] as? () -> T
        ?: throw IllegalArgumentException("No provider for ${clazz.simpleName}")

    private var modules: List<DiModule>? = null

    override fun initModules(modules: List<DiModule>) {
        this.modules = modules
    }

}
