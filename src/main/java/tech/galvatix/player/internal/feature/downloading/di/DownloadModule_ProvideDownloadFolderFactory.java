package tech.galvatix.player.internal.feature.downloading.di;

import java.io.File;

import valvovia.Kl.a;
import valvovia.Qg.d;

/**
 * Supplies the File from DownloadModule.provideDownloadFolder. DaggerDownloadComponent passes it
 * to videoDownloadMapper and uses it as OtherDownloadService's download directory.
 */
public final class DownloadModule_ProvideDownloadFolderFactory implements d<File> {
    private final DownloadModule module;

    public DownloadModule_ProvideDownloadFolderFactory(DownloadModule module) {
        this.module = module;
    }

    public static DownloadModule_ProvideDownloadFolderFactory create(DownloadModule module) {
        return new DownloadModule_ProvideDownloadFolderFactory(module);
    }

    public static File provideDownloadFolder(DownloadModule module) {
        File folder = module.provideDownloadFolder();
        a.c(folder);
        return folder;
    }

    @Override
    public File get() {
        return provideDownloadFolder(this.module);
    }
}
