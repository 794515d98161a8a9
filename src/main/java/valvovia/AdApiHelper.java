/*
 * Static helpers for Android ad and privacy APIs: two set a view's content-sensitivity value to 1
 * or 0, and two return fresh builders for an ad-selection-from-outcomes config and for ad filters.
 */
package valvovia;

import android.adservices.adselection.AdSelectionFromOutcomesConfig;
import android.adservices.common.AdFilters;
import android.view.View;

public abstract class AdApiHelper {
    public static void markContentSensitive(View view) {
        view.setContentSensitivity(1);
    }

    public static void markContentNotSensitive(View view) {
        view.setContentSensitivity(0);
    }

    public static AdSelectionFromOutcomesConfig.Builder newAdSelectionConfigBuilder() {
        return new AdSelectionFromOutcomesConfig.Builder();
    }

    public static AdFilters.Builder newAdFiltersBuilder() {
        return new AdFilters.Builder();
    }
}
