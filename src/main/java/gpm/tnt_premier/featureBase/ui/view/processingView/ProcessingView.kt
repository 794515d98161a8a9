package gpm.tnt_premier.featureBase.ui.view.processingView

import gpm.tnt_premier.objects.ProcessingState

/**
 * Вьюха, служащая для отображения состояния обработки ProcessingState
 */
interface ProcessingView {

    var state: ProcessingState

    /**
     * Receives the action whose button was tapped while an Error state is shown.
     */
    var onActionClick: ((ProcessingState.Error.Action) -> Unit)
}
