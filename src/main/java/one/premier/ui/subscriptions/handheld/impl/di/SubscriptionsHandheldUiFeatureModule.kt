package one.premier.ui.subscriptions.handheld.impl.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The builder block is empty, so loading this module registers no definitions at all.
 */
public fun subscriptionsHandheldUiFeatureModule(): Module = module {

}
