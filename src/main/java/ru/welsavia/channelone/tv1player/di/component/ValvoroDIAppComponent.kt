/*
 * Builds the app's dependency graph from six modules and hands out a ViewModelFactory from it.
 * Each module resolves its own inputs by searching the whole module list. For that reason, every
 * module receives the list through initModules right after the list is built, before any provider
 * runs. AppModuleImpl, DiHttpModuleImpl and DbModuleImpl read the list with !!, so any of them
 * left without it would throw NullPointerException on the first lookup.
 */
package ru.welsavia.channelone.tv1player.di.component

import ru.welsavia.channelone.tv1player.di.module.AppModuleImpl
import ru.welsavia.channelone.tv1player.di.module.DbModuleImpl
import ru.welsavia.channelone.tv1player.di.module.DiHttpModuleImpl
import ru.welsavia.channelone.tv1player.di.module.DiModule
import ru.welsavia.channelone.tv1player.di.module.RepositoryModuleImpl
import ru.welsavia.channelone.tv1player.di.module.UseCasesModuleImpl
import ru.welsavia.channelone.tv1player.di.module.ViewModelModuleImpl
import ru.welsavia.channelone.tv1player.di.module.getProvider
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragment
import ru.welsavia.channelone.tv1player.ui.ViewModelFactory

internal class ValvoroDIAppComponent : AppComponent {

    private val modules: List<DiModule> = listOf(
        AppModuleImpl(),
        DiHttpModuleImpl(),
        RepositoryModuleImpl(),
        ViewModelModuleImpl(),
        UseCasesModuleImpl(),
        DbModuleImpl()
    )
        .also {
            it.filterIsInstance<AppModuleImpl>().first().initModules(it)
            it.filterIsInstance<DiHttpModuleImpl>().first().initModules(it)
            it.filterIsInstance<RepositoryModuleImpl>().first().initModules(it)
            it.filterIsInstance<ViewModelModuleImpl>().first().initModules(it)
            it.filterIsInstance<UseCasesModuleImpl>().first().initModules(it)
            it.filterIsInstance<DbModuleImpl>().first().initModules(it)
        }

    override fun inject(target: ValvoroTVPlayerFragment) {
    }

    /**
     * The factory is looked up and built only on first access, and lazy returns that same object
     * afterwards.
     */
    override val viewModelFactory: ViewModelFactory by lazy { modules.getProvider<ViewModelFactory>()() }
}
