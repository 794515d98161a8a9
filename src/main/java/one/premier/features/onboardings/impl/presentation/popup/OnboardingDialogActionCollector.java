/*
 * Handles each action emitted by the onboarding dialog's action flow, using the view model's
 * state, event handler and configs delegate. Each recognised action first reports user interaction
 * to the configs delegate, then closes the dialog, opens a link, or forwards the element action.
 * Any other action is ignored.
 */
package one.premier.features.onboardings.impl.presentation.popup;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import one.premier.base.common.IAction;

public final class OnboardingDialogActionCollector implements FlowCollector {

    public final OnboardingDialogViewModel viewModel;

    public OnboardingDialogActionCollector(OnboardingDialogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The cast throws ClassCastException if the flow ever emits something that is not an
        // IAction.
        IAction iAction = (IAction) obj;
        if (iAction instanceof OnboardingDialogAction.OnCrossButtonClick) {
            this.viewModel.getConfigsDelegate().onUserInteraction();
            this.viewModel.eventHandler.handle(OnboardingDialogEvent.CloseDialog.INSTANCE);
            this.viewModel.onCancelDialog();
        } else if (iAction instanceof OnboardingDialogAction.OnHtmlLinkClick) {
            this.viewModel.getConfigsDelegate().onUserInteraction();
            this.viewModel.eventHandler.handle(new OnboardingDialogEvent.OpenHtmlLink(((OnboardingDialogAction.OnHtmlLinkClick) iAction).getUrl()));
        } else if (iAction instanceof OnboardingDialogAction.OnActionClick) {
            this.viewModel.getConfigsDelegate().onUserInteraction();
            // The slug comes from the state value current at the moment of the click.
            OnboardingDialogViewModel._access$onActionClick(this.viewModel, ((OnboardingDialogAction.OnActionClick) iAction).getElementAction(), ((OnboardingDialogState) this.viewModel.state().getValue()).getSlug());
        }
        // Unit is returned straight away, so this collector never suspends.
        return Unit.INSTANCE;
    }
}
