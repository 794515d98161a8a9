/*
 * Supplies a CacheDirSpaceHelper from DownloadModule; the binding takes no inputs, so get is just
 * a call to the module method. The result is checked for null before it is returned. Whether
 * callers share one helper depends on how the factory is wrapped, as DaggerDownloadComponent does
 * with c.b.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.feature.downloading.domain.CacheDirSpaceHelper;

public final class DownloadModule_ProvideCacheDirSpaceHelperFactory implements Factory<CacheDirSpaceHelper> {
    private final DownloadModule module;

    public DownloadModule_ProvideCacheDirSpaceHelperFactory(DownloadModule module) {
        this.module = module;
    }

    public static DownloadModule_ProvideCacheDirSpaceHelperFactory create(DownloadModule module) {
        return new DownloadModule_ProvideCacheDirSpaceHelperFactory(module);
    }

    public static CacheDirSpaceHelper provideCacheDirSpaceHelper(DownloadModule module) {
        CacheDirSpaceHelper cacheDirSpaceHelper = module.provideCacheDirSpaceHelper();
        Preconditions.checkNotNullFromProvides(cacheDirSpaceHelper);
        return cacheDirSpaceHelper;
    }

    @Override
    public CacheDirSpaceHelper get() {
        return provideCacheDirSpaceHelper(this.module);
    }
}
