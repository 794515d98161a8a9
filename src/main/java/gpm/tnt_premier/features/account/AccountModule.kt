package gpm.tnt_premier.features.account

import gpm.tnt_premier.features.account.businesslayer.managers.providers.ProfileConfigTabValidator
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val accountModule = module {

    // Factory binding: every injection builds a fresh validator, never a shared instance.
    factoryOf(::ProfileConfigTabValidator)

}
