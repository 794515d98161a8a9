package gpm.tnt_premier.domain.usecase;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.domain.entity.settings.Settings;
import gpm.tnt_premier.domain.repository.SettingsRepo;
import gpm.tnt_premier.objects.AppConfig;

import javax.inject.Inject;

/**
 * Settings of the logged-in user, kept by SettingsRepo under the current login.
 */
public class SettingsInteractor {

    private final SettingsRepo settingsRepo;
    private final CredentialHolder credentialHolder;

    @Inject
    public SettingsInteractor(SettingsRepo settingsRepo, CredentialHolder credentialHolder) {
        this.settingsRepo = settingsRepo;
        this.credentialHolder = credentialHolder;
    }

    /**
     * When nothing is stored for the current login, default Settings are saved and returned, so
     * the next read finds them.
     */
    public Settings getSettings() {
        Settings settings = settingsRepo.getSettings(credentialHolder.getLogin());
        if (settings == null) {
            settings = new Settings();
            saveSettings(settings);
        }
        return settings;
    }

    public void saveSettings(Settings settings) {
        settingsRepo.saveSettings(credentialHolder.getLogin(), settings);
    }

    /**
     * The download options keep the user's current values. The other two come from the config and
     * are null when it has no defaults.
     */
    public void setDefaultSettings(AppConfig.AppConfig config) {
        AppConfig.AppConfig.DefaultSettings defaultSettings = config.getDefaultSettings();
        setDefaultSettings(
                defaultSettings != null ? defaultSettings.getWatchOnMobileData() : null,
                defaultSettings != null ? defaultSettings.getShowServiceInfo() : null
        );
    }

    public void setDefaultSettings(AppConfig config) {
        AppConfig.DefaultSettings defaultSettings = config.getDefaultSettings();
        setDefaultSettings(
                defaultSettings != null ? defaultSettings.getWatchOnMobileData() : null,
                defaultSettings != null ? defaultSettings.getShowServiceInfo() : null
        );
    }

    private void setDefaultSettings(Boolean watchOnMobileData, Boolean showServiceInfo) {
        Settings current = getSettings();
        Settings newSettings = Settings.Companion.build(
                watchOnMobileData,
                current.getDownloadOnMobileData(),
                showServiceInfo,
                current.getUseQualitySettingsForAllDownloads()
        );
        settingsRepo.setDefaultSettings(newSettings);
    }
}
