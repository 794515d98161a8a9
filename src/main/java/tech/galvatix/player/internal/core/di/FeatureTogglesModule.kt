/*
 * Supplies the feature-toggle repository as a singleton built from the @UndefinedContext context.
 * It is exposed only as IFeatureToggleRepository.
 */
package tech.galvatix.player.internal.core.di

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import tech.galvatix.player.internal.feature.toggles.FeatureToggleRepository
import tech.galvatix.player.internal.feature.toggles.IFeatureToggleRepository

@Module
internal class FeatureTogglesModule {

    @Provides
    @Singleton
    fun provideFeatureTogglesRepository(@UndefinedContext context: Context): IFeatureToggleRepository {
        return FeatureToggleRepository(context)
    }
}
