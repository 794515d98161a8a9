/*
 * Returns the download folder File from DownloadModule.provideDownloadFolder, a binding with no
 * inputs. A null folder throws before any injection happens. Through DaggerDownloadComponent, this
 * binding reaches both the video download mapper and OtherDownloadService.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import java.io.File;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DownloadModule_ProvideDownloadFolderFactory implements Factory<File> {
    private final DownloadModule module;

    public DownloadModule_ProvideDownloadFolderFactory(DownloadModule module) {
        this.module = module;
    }

    public static DownloadModule_ProvideDownloadFolderFactory create(DownloadModule module) {
        return new DownloadModule_ProvideDownloadFolderFactory(module);
    }

    public static File provideDownloadFolder(DownloadModule module) {
        File folder = module.provideDownloadFolder();
        Preconditions.checkNotNullFromProvides(folder);
        return folder;
    }

    @Override
    public File get() {
        return provideDownloadFolder(this.module);
    }
}
