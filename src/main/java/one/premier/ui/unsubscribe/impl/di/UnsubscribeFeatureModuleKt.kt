/*
 * Wires the unsubscribe dialog. The UI feature is registered as a single shared instance, because
 * its shown-dialog flag must persist across calls. The converter is built fresh for each request,
 * and the view model gets two injected dependencies.
 */
package one.premier.ui.unsubscribe.impl.di

import one.premier.ui.unsubscribe.api.UnsubscribeDialogHandheldUiFeature
import one.premier.ui.unsubscribe.impl.UnsubscribeDialogHandheldUIFeatureImpl
import one.premier.ui.unsubscribe.impl.ui.viewmodel.UnsubscribeDialogViewModel
import one.premier.ui.unsubscribe.impl.ui.viewmodel.UnsubscribeDialogViewStateConverter

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val unsubscribeFeatureModule: Module = module {
    single<UnsubscribeDialogHandheldUiFeature> { UnsubscribeDialogHandheldUIFeatureImpl(get()) }
    factory { UnsubscribeDialogViewStateConverter() }
    viewModel { UnsubscribeDialogViewModel(get(), get()) }
}
