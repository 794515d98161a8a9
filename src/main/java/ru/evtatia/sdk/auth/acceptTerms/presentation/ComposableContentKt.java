/*
 * Forwards its four arguments unchanged to ComposeNodeHelper.applyCompositeKeyHash and gives the
 * acceptTerms presentation package a local entry point for that call.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import valvovia.ComposeNodeHelper;

public final class ComposableContentKt {
    public static void emitContent(int hash, Composer composer, int value, Function2 setter) {
        ComposeNodeHelper.applyCompositeKeyHash(hash, composer, value, setter);
    }
}
