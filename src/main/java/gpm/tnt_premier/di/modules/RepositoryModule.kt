package gpm.tnt_premier.di.modules

import gpm.tnt_premier.data.repository.AuthRepoImpl
import gpm.tnt_premier.data.repository.FileStorageRepoImpl
import gpm.tnt_premier.data.repository.LocalConfigRepoImpl
import gpm.tnt_premier.data.repository.LoggingRepoImpl
import gpm.tnt_premier.data.repository.MetricaRepoImpl
import gpm.tnt_premier.data.repository.SettingsRepoImpl
import gpm.tnt_premier.data.repository.analytics.GpmAnalyticsRepoImpl
import gpm.tnt_premier.data.repository.profile.ProfileRepoImpl
import gpm.tnt_premier.domain.repository.AuthRepo
import gpm.tnt_premier.domain.repository.FileStorageRepo
import gpm.tnt_premier.domain.repository.LocalConfigRepo
import gpm.tnt_premier.domain.repository.LoggingRepo
import gpm.tnt_premier.domain.repository.MetricaRepo
import gpm.tnt_premier.domain.repository.SettingsRepo
import gpm.tnt_premier.domain.repository.analytics.GpmAnalyticsRepo
import gpm.tnt_premier.domain.repository.profile.ProfileRepo
import toothpick.config.Module

/**
 * Binds each repository interface to its implementation; a new repository is built per injection.
 */
class RepositoryModule : Module() {
    init {
        bind(AuthRepo::class.java).to(AuthRepoImpl::class.java)
        bind(LocalConfigRepo::class.java).to(LocalConfigRepoImpl::class.java)
        bind(SettingsRepo::class.java).to(SettingsRepoImpl::class.java)
        bind(ProfileRepo::class.java).to(ProfileRepoImpl::class.java)
        bind(GpmAnalyticsRepo::class.java).to(GpmAnalyticsRepoImpl::class.java)
        bind(MetricaRepo::class.java).to(MetricaRepoImpl::class.java)
        bind(LoggingRepo::class.java).to(LoggingRepoImpl::class.java)
        bind(FileStorageRepo::class.java).to(FileStorageRepoImpl::class.java)
    }
}
