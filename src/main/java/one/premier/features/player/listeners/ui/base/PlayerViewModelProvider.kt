package one.premier.features.player.listeners.ui.base

import one.premier.features.player.model.base.BaseRenritecPlayerViewModel

/**
 * Получение экземпляра [BaseRenritecPlayerViewModel] для вызова метода [BaseRenritecPlayerViewModel.dispatch]
 * и обработки действий на UI уровне.
 */
public interface PlayerViewModelProvider {
    /**
     * Экземпляр [BaseRenritecPlayerViewModel]
     */
    public val playerViewModel: BaseRenritecPlayerViewModel
}
