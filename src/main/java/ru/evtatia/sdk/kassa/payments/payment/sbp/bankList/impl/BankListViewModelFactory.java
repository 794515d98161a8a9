/*
 * Wraps two BankListViewModel factory functions behind one Function1. On invoke, the
 * RuntimeViewModelDependencies argument is forwarded with the captured view model to
 * createViewModel when the index is 0, or to createEffects for any other index.
 */
package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.march.RuntimeViewModelDependencies;

public final class BankListViewModelFactory implements Function1 {
    // Selects which factory function is called on invoke.
    public final int index;
    public final BankListViewModel viewModel;

    public BankListViewModelFactory(BankListViewModel bankListViewModel, int i) {
        this.index = i;
        this.viewModel = bankListViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (this.index) {
            case 0:
                // Both cases cast the argument, so a non-null value of another type throws
                // ClassCastException.
                return BankListViewModel.createViewModel(this.viewModel, (RuntimeViewModelDependencies) p0);
            default:
                return BankListViewModel.createEffects(this.viewModel, (RuntimeViewModelDependencies) p0);
        }
    }
}
