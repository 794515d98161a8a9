/*
 * Recolors an Android window's system bars from stored values. The given ARGB color goes to the
 * status bar through a version-aware helper and also to the navigation bar. The light-appearance
 * flag of both bars is set from isDark. Instances are run as a Compose side effect.
 */
package ru.evtatia.sdk.guiCompose.theme.utils;

import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StatusBarColorUpdater implements Function0 {
    public final Window window;
    public final int color;
    public final boolean isDark;

    public StatusBarColorUpdater(Window window, int color, boolean isDark) {
        this.window = window;
        this.color = color;
        this.isDark = isDark;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Window window = this.window;
        int color = this.color;
        SetVersionedStatusBarColorKt.setVersionedStatusBarColor(window, color);
        window.setNavigationBarColor(color);
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
        // Light system bar icons are used on a dark theme and vice versa
        boolean isLight = !this.isDark;
        // For example, isDark true makes both calls receive false.
        insetsController.setAppearanceLightStatusBars(isLight);
        insetsController.setAppearanceLightNavigationBars(isLight);
        return Unit.INSTANCE;
    }
}
