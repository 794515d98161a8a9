/*
 * Wires the cache dependency graph and injects it into UmaCacheUtilImpl. Builder collects four
 * modules, requiring the cache and context modules and creating defaults for the user-agent and
 * database modules; build passes them to the constructor, which creates every provider once in
 * initialize. Each provider is wrapped in DoubleCheck, so its value is created on the first get
 * and then reused for the component's lifetime. The Context provider is shared by all the others.
 * inject sets the download provider and the cache data source factory on a UmaCacheUtilImpl
 * through the static setter helpers.
 */
package tech.galvatix.player.cache.di;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.cache.UmaCacheUtilImpl;
import tech.galvatix.player.cache.UmaCacheUtilImpl_MembersInjector;
import tech.galvatix.player.di.ContextModule;
import tech.galvatix.player.di.ContextModule_ProvideContextFactory;
import tech.galvatix.player.di.ExoDbProviderModule;
import tech.galvatix.player.di.ExoDbProviderModule_ProvideExoDbProviderFactory;
import tech.galvatix.player.di.UserAgentModule;
import tech.galvatix.player.di.UserAgentModule_ProvideUserAgentFactory;
import tech.galvatix.player.downloader.video.UmaDownloadProvider;

@DaggerGenerated
public final class DaggerCacheComponent implements CacheComponent {
  public Provider<Context> provideContextProvider;

  public Provider<UmaDownloadProvider> provideUmaProvider;

  public Provider<ExoDatabaseProvider> provideExoDbProvider;

  public Provider<String> provideUserAgentProvider;

  public Provider<CacheDataSource.Factory> provideCacheDataSourceFactoryProvider;

  public DaggerCacheComponent(CacheModule cacheModuleParam, ContextModule contextModuleParam,
      UserAgentModule userAgentModuleParam, ExoDbProviderModule exoDbProviderModuleParam) {

    initialize(cacheModuleParam, contextModuleParam, userAgentModuleParam, exoDbProviderModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final CacheModule cacheModuleParam, final ContextModule contextModuleParam,
      final UserAgentModule userAgentModuleParam, final ExoDbProviderModule exoDbProviderModuleParam) {
    // The context provider is assigned first because each factory below receives it as an
    // argument; moving it later would pass a null field into those factories.
    this.provideContextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModuleParam));
    this.provideUmaProvider = DoubleCheck.provider(CacheModule_ProvideUmaProviderFactory.create(cacheModuleParam, provideContextProvider));
    this.provideExoDbProvider = DoubleCheck.provider(ExoDbProviderModule_ProvideExoDbProviderFactory.create(exoDbProviderModuleParam, provideContextProvider));
    this.provideUserAgentProvider = DoubleCheck.provider(UserAgentModule_ProvideUserAgentFactory.create(userAgentModuleParam, provideContextProvider));
    // Built last because it takes the database and user-agent providers; with DoubleCheck, every
    // UmaCacheUtilImpl injected by this component shares one CacheDataSource.Factory.
    this.provideCacheDataSourceFactoryProvider = DoubleCheck.provider(CacheModule_ProvideCacheDataSourceFactoryFactory.create(cacheModuleParam, provideContextProvider, provideExoDbProvider, provideUserAgentProvider));
  }

  @Override
  public void inject(UmaCacheUtilImpl umaCacheUtilImpl) {
    injectUmaCacheUtilImpl(umaCacheUtilImpl);
  }

  /**
   * Both values come from the cached providers, so repeated injections hand out the same download
   * provider and factory instances.
   */
  private UmaCacheUtilImpl injectUmaCacheUtilImpl(UmaCacheUtilImpl instance) {
    UmaCacheUtilImpl_MembersInjector.injectSetUmaProvider(instance, provideUmaProvider.get());
    UmaCacheUtilImpl_MembersInjector.injectSetCacheDataSourceFactory(instance, provideCacheDataSourceFactoryProvider.get());
    return instance;
  }

  public static final class Builder {
    public CacheModule cacheModule;

    public ContextModule contextModule;

    public UserAgentModule userAgentModule;

    public ExoDbProviderModule exoDbProviderModule;

    public Builder() {
    }

    /**
     * Each setter rejects null at once through checkNotNull, and calling a setter twice keeps the
     * last module given.
     */
    public Builder cacheModule(CacheModule cacheModule) {
      this.cacheModule = Preconditions.checkNotNull(cacheModule);
      return this;
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder userAgentModule(UserAgentModule userAgentModule) {
      this.userAgentModule = Preconditions.checkNotNull(userAgentModule);
      return this;
    }

    public Builder exoDbProviderModule(ExoDbProviderModule exoDbProviderModule) {
      this.exoDbProviderModule = Preconditions.checkNotNull(exoDbProviderModule);
      return this;
    }

    /**
     * A missing cache or context module makes checkBuilderRequirement throw, because only the
     * user-agent and database modules get defaults below.
     */
    public CacheComponent build() {
      Preconditions.checkBuilderRequirement(cacheModule, CacheModule.class);
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      // Unset optional modules fall back to no-argument instances, so a caller may skip
      // userAgentModule and exoDbProviderModule.
      if (userAgentModule == null) {
        this.userAgentModule = new UserAgentModule();
      }
      if (exoDbProviderModule == null) {
        this.exoDbProviderModule = new ExoDbProviderModule();
      }
      return new DaggerCacheComponent(cacheModule, contextModule, userAgentModule, exoDbProviderModule);
    }
  }
}
