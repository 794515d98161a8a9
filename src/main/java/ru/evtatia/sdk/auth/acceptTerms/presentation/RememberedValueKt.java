/*
 * Delegates to ToStringFormatter.rememberedValueInGroup and returns its Object result for the
 * given Composer and int unchanged.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation;

import androidx.compose.runtime.Composer;

import valvovia.ToStringFormatter;

public final class RememberedValueKt {
    public static Object rememberValue(Composer composer, int i) {
        return ToStringFormatter.rememberedValueInGroup(composer, i);
    }
}
