/*
 * Registers one lazy provider lambda per use-case type at construction, and each lambda calls the
 * matching UseCasesModule default method. Constructor arguments are fetched through get() only
 * when a provider runs. initModules must therefore receive the module list before any provider
 * that needs dependencies is invoked. getProvider hands out these lambdas by class.
 */
package ru.welsavia.channelone.tv1player.di.module

import kotlin.reflect.KClass
import ru.welsavia.channelone.tv1player.frequency.UserFrequencyManagerFactory
import ru.welsavia.channelone.tv1player.p2p.checker.FeatureCheckerManager
import ru.welsavia.channelone.tv1player.tracker.StatisticTrackerManager
import ru.welsavia.channelone.tv1player.tracker.internal.TimeCountsResolver
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.util.ConfigParser
import ru.welsavia.channelone.tv1player.util.PreferencesHelper

internal class UseCasesModuleImpl : UseCasesModule, DiModule {
    /**
     * Cache for the factory; it stays null until its provider first runs, then holds that instance
     * for every later request.
     */
    private var userFrequencyManagerFactory: UserFrequencyManagerFactory? = null
    private val providers = mutableMapOf<KClass<*>, Any>()
    private var modules: List<DiModule>? = null

    /**
     * Only stores lambdas here; nothing is built yet, and the module list is not touched, so this
     * works before initModules.
     */
    init {
        val useCasesModule = this

        providers[ApiMustacheResolver::class] = { useCasesModule.provideApiMustacheResolver() }
        providers[ConfigParser::class] = { useCasesModule.provideConfigParser(get()) }
        providers[PreferencesHelper::class] = { useCasesModule.provideSharedPreferences(get()) }
        providers[TimeCountsResolver::class] = { useCasesModule.provideTimeCountsResolver() }
        providers[StatisticTrackerManager::class] =
            { useCasesModule.provideStatisticTrackerManager(get()) }
        providers[FeatureCheckerManager::class] =
            { useCasesModule.provideFeatureCheckerManager(get()) }
        // The factory is created once and reused afterwards
        providers[UserFrequencyManagerFactory::class] =
            {
                useCasesModule.userFrequencyManagerFactory
                    ?: useCasesModule.provideUserFrequencyManagerFactory(get())
                        .also { useCasesModule.userFrequencyManagerFactory = it }
            }
    }

    @Suppress("UNCHECKED_CAST") // Safe to cast cause the map construction from put operations
    override fun <T : Any> getProvider(clazz: KClass<T>): Function0<T> =
        requireNotNull(providers[clazz] as? Function0<T>) {
            "No provider for ${clazz.simpleName}"
        }

    override fun initModules(modules: List<DiModule>) {
        this.modules = modules
    }

    /**
     * Infers T from the type expected at the call site, asks the module list for a provider of T,
     * and invokes it at once. Throws NullPointerException if initModules has not been called.
     */
    private inline fun <reified T : Any> get(): T = modules!!.getProvider<T>()()
}
