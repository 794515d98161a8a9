/*
 * Wraps a QrAuthSuccessFragment as a no-argument function whose result comes from one of three
 * static providers, chosen by kind: 0 and 1 pick the first two, and any other value goes to
 * ResultHelper.
 */
package ru.evtatia.sdk.auth.qrAuth.success;

import kotlin.jvm.functions.Function0;

public final class QrAuthSuccessFragmentAction implements Function0 {

    public final int kind;
    public final QrAuthSuccessFragment fragment;

    public QrAuthSuccessFragmentAction(QrAuthSuccessFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return QrAuthSuccessFragment.provideFirst(fragment);
            case 1:
                return QrAuthSuccessFragment.provideSecond(fragment);
            default:
                return QrAuthSuccessFragment.ResultHelper.provide(fragment);
        }
    }

}
