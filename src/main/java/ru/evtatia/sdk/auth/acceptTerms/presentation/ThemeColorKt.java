/*
 * Passes the theme, composer and int straight through to com.vk.recompose.logger.a_2.r and returns
 * its long result as is.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation;

import androidx.compose.runtime.Composer;

import ru.evtatia.sdk.guiCompose.theme.YooTheme;

public final class ThemeColorKt {
    public static long resolveThemeColor(YooTheme yooTheme, Composer composer, int i) {
        return com.vk.recompose.logger.a_2.r(yooTheme, composer, i);
    }
}
