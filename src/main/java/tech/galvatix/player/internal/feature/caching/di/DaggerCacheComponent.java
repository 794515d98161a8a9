/*
 * Assembles the object graph needed to inject UmaCacheUtilImpl. Builder collects module instances,
 * insists on three of them and creates defaults for the rest, and build() hands them all to
 * CacheComponentImpl. That constructor wires each factory to the providers of its inputs and wraps
 * each one in DoubleCheck, so every object is built at most once per component and only on first
 * request. inject() then pulls the download provider and the cache data source factory and sets
 * them on the target.
 */
package tech.galvatix.player.internal.feature.caching.di;

import java.util.Objects;

import valvovia.cache.CacheDataSource;
import dagger.internal.DoubleCheck;
import valvovia.dagger.Provider;
import dagger.internal.Preconditions;

import tech.galvatix.player.internal.core.di.ApplicationContextModule;
import tech.galvatix.player.internal.core.di.ApplicationContextModule_ProvideApplicationContextFactory;
import tech.galvatix.player.internal.core.di.ExoDbProviderModule;
import tech.galvatix.player.internal.core.di.ExoDbProviderModule_ProvideExoDbProviderFactory;
import tech.galvatix.player.internal.core.di.GsonModule;
import tech.galvatix.player.internal.core.di.GsonModule_ProvideGsonFactory;
import tech.galvatix.player.internal.core.di.NetworkModule;
import tech.galvatix.player.internal.core.di.NetworkModule_GetDrmTypesFactory;
import tech.galvatix.player.internal.core.di.NetworkModule_ProvideHttpClientFactory;
import tech.galvatix.player.internal.core.di.NetworkModule_ProvideInteractorInputFactory;
import tech.galvatix.player.internal.core.di.NetworkModule_ProvideNetworkClientFactory;
import tech.galvatix.player.internal.core.di.NetworkModule_ProvideRepositoryFactory;
import tech.galvatix.player.internal.core.di.UndefinedContextModule;
import tech.galvatix.player.internal.core.di.UndefinedContextModule_ProvideContextFactory;
import tech.galvatix.player.internal.core.di.UserAgentModule;
import tech.galvatix.player.internal.core.di.UserAgentModule_ProvideUserAgentFactory;
import tech.galvatix.player.internal.core.di.VisitorModule;
import tech.galvatix.player.internal.core.di.VisitorModule_ProvideProfileVisitorFactory;
import tech.galvatix.player.internal.core.di.VisitorModule_ProvideVisitorFactory;
import tech.galvatix.player.internal.feature.caching.UmaCacheUtilImpl;
import tech.galvatix.player.internal.feature.caching.UmaCacheUtilImpl_MembersInjector;
import tech.galvatix.player.internal.feature.downloading.video.UmaDownloadProvider;

public final class DaggerCacheComponent {
    private DaggerCacheComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds one cached provider per dependency. Each field is assigned once, in the constructor.
     */
    private static final class CacheComponentImpl implements CacheComponent {
        /**
         * There are two context sources: context comes from UndefinedContextModule and
         * applicationContext from ApplicationContextModule. drmTypes and exoDbProvider use
         * applicationContext; networkClient, interactorInput, userAgent and cacheDataSourceFactory
         * use context.
         */
        private Provider context;
        private Provider gson;
        private Provider applicationContext;
        private Provider drmTypes;
        private Provider visitor;
        private Provider profileVisitor;
        private Provider httpClient;
        private Provider networkClient;
        private Provider repository;
        private Provider interactorInput;
        private Provider umaProvider;
        private Provider exoDbProvider;
        private Provider userAgent;
        private Provider cacheDataSourceFactory;

        /**
         * No module method runs here; factories are only wired together. The assignment order
         * follows the dependencies, because each create call reads fields set above it. Moving a
         * line above one of its inputs would pass null into that factory.
         */
        CacheComponentImpl(CacheModule cacheModule, UndefinedContextModule undefinedContextModule, ApplicationContextModule applicationContextModule, UserAgentModule userAgentModule, ExoDbProviderModule exoDbProviderModule, NetworkModule networkModule, GsonModule gsonModule, VisitorModule visitorModule) {
            // DoubleCheck makes the first get() compute the value and every later get() return
            // that same instance, even across threads.
            context = DoubleCheck.provider(UndefinedContextModule_ProvideContextFactory.create(undefinedContextModule));
            gson = DoubleCheck.provider(GsonModule_ProvideGsonFactory.create(gsonModule));
            applicationContext = DoubleCheck.provider(ApplicationContextModule_ProvideApplicationContextFactory.create(applicationContextModule));
            drmTypes = DoubleCheck.provider(NetworkModule_GetDrmTypesFactory.create(networkModule, applicationContext));
            visitor = DoubleCheck.provider(VisitorModule_ProvideVisitorFactory.create(visitorModule));
            // The profile visitor receives the cached visitor provider, so it is built from the
            // same visitor instance that any other consumer of visitor would get.
            profileVisitor = DoubleCheck.provider(VisitorModule_ProvideProfileVisitorFactory.create(visitorModule, visitor));
            // The chain runs as follows: the HTTP client is built from the profile visitor, the
            // network client from the HTTP client, the repository from the network client, and the
            // interactor input from the repository. gson is the one cached instance shared by the
            // repository and the interactor input.
            httpClient = DoubleCheck.provider(NetworkModule_ProvideHttpClientFactory.create(networkModule, profileVisitor));
            networkClient = DoubleCheck.provider(NetworkModule_ProvideNetworkClientFactory.create(networkModule, context, httpClient));
            repository = DoubleCheck.provider(NetworkModule_ProvideRepositoryFactory.create(networkModule, networkClient, gson));
            interactorInput = DoubleCheck.provider(NetworkModule_ProvideInteractorInputFactory.create(networkModule, context, gson, drmTypes, repository));
            // The first umaProvider.get() in inject() resolves the whole chain above once:
            // context, gson, applicationContext, drmTypes, visitor, profileVisitor, httpClient,
            // networkClient, repository and interactorInput.
            umaProvider = DoubleCheck.provider(CacheModule_ProvideUmaProviderFactory.create(cacheModule, interactorInput));
            exoDbProvider = DoubleCheck.provider(ExoDbProviderModule_ProvideExoDbProviderFactory.create(exoDbProviderModule, applicationContext));
            userAgent = DoubleCheck.provider(UserAgentModule_ProvideUserAgentFactory.create(userAgentModule, context));
            cacheDataSourceFactory = DoubleCheck.provider(CacheModule_ProvideCacheDataSourceFactoryFactory.create(cacheModule, context, exoDbProvider, userAgent));
        }

        @Override
        public final void inject(UmaCacheUtilImpl umaCacheUtilImpl) {
            UmaCacheUtilImpl_MembersInjector.injectSetUmaProvider(umaCacheUtilImpl, (UmaDownloadProvider) this.umaProvider.get());
            UmaCacheUtilImpl_MembersInjector.injectSetCacheDataSourceFactory(umaCacheUtilImpl, (CacheDataSource.Factory) this.cacheDataSourceFactory.get());
        }
    }

    /**
     * Each setter rejects null immediately through Objects.requireNonNull, so a module that was
     * never set can only be detected in build().
     */
    public static final class Builder {
        private ApplicationContextModule applicationContextModule;
        private CacheModule cacheModule;
        private ExoDbProviderModule exoDbProviderModule;
        private GsonModule gsonModule;
        private NetworkModule networkModule;
        private UndefinedContextModule undefinedContextModule;
        private UserAgentModule userAgentModule;
        private VisitorModule visitorModule;

        private Builder() {
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Objects.requireNonNull(applicationContextModule);
            return this;
        }

        /**
         * If cacheModule, undefinedContextModule or applicationContextModule is unset,
         * checkBuilderRequirement throws IllegalStateException before anything is built. The other
         * five modules are created with no-argument constructors only when absent, so a module
         * supplied by the caller is kept.
         */
        public CacheComponent build() {
            Preconditions.checkBuilderRequirement(CacheModule.class, this.cacheModule);
            Preconditions.checkBuilderRequirement(UndefinedContextModule.class, this.undefinedContextModule);
            Preconditions.checkBuilderRequirement(ApplicationContextModule.class, this.applicationContextModule);
            if (this.userAgentModule == null) {
                this.userAgentModule = new UserAgentModule();
            }
            if (this.exoDbProviderModule == null) {
                this.exoDbProviderModule = new ExoDbProviderModule();
            }
            if (this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (this.gsonModule == null) {
                this.gsonModule = new GsonModule();
            }
            if (this.visitorModule == null) {
                this.visitorModule = new VisitorModule();
            }
            // Each build() returns a new component with its own DoubleCheck caches. A second
            // build() reuses the default modules made by the first, because those fields are now
            // set.
            return new CacheComponentImpl(this.cacheModule, this.undefinedContextModule, this.applicationContextModule, this.userAgentModule, this.exoDbProviderModule, this.networkModule, this.gsonModule, this.visitorModule);
        }

        public Builder cacheModule(CacheModule cacheModule) {
            this.cacheModule = Objects.requireNonNull(cacheModule);
            return this;
        }

        public Builder exoDbProviderModule(ExoDbProviderModule exoDbProviderModule) {
            this.exoDbProviderModule = Objects.requireNonNull(exoDbProviderModule);
            return this;
        }

        public Builder gsonModule(GsonModule gsonModule) {
            this.gsonModule = Objects.requireNonNull(gsonModule);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Objects.requireNonNull(networkModule);
            return this;
        }

        public Builder undefinedContextModule(UndefinedContextModule undefinedContextModule) {
            this.undefinedContextModule = Objects.requireNonNull(undefinedContextModule);
            return this;
        }

        public Builder userAgentModule(UserAgentModule userAgentModule) {
            this.userAgentModule = Objects.requireNonNull(userAgentModule);
            return this;
        }

        public Builder visitorModule(VisitorModule visitorModule) {
            this.visitorModule = Objects.requireNonNull(visitorModule);
            return this;
        }
    }
}
