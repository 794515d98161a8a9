package ru.evtatia.sdk.auth.acceptTerms.presentation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import valvovia.ComposeNodeHelper;

public final class ComposableContentKt {
    /**
     * This forwards all four arguments to ComposeNodeHelper in the same order.
     */
    public static void emitContent(int i, Composer composer, int i2, Function2 function2) {
        ComposeNodeHelper.applyCompositeKeyHash(i, composer, i2, function2);
    }
}
