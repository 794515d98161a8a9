package one.premier.features.profile

import one.premier.features.profile.presentation.mappers.ProfileItemsMapper
import org.koin.dsl.module

/**
 * ProfileItemsMapper is a factory, so each resolution (ProfileController's injected mapper) gets a
 * new instance.
 */
val profileModule =
    module {

        factory { ProfileItemsMapper() }
    }
