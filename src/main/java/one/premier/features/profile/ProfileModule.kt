/*
 * Wires the profile feature into Koin. Each view model takes runtime parameters from its caller,
 * picked out by type with params.get, and passes them on through parametersOf. Those parameters
 * are a Fragment, an IImageCache, a String or a Lifecycle, and they reach the definitions that
 * build its router, cache cleaner, tooltip controller or offer flow manager. The mappers and
 * mutators are factories, so each injection builds a new one.
 */
package one.premier.features.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import one.premier.features.profile.presentation.mappers.ProfileItemsMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val profileModule =
    module {

        // As a Koin single, this is built on the first resolution. The cache passed then is kept,
        // and parameters given on later resolutions have no effect.
        single<IImageCacheCleaner> { (cache: IImageCache) -> ImageCacheCleaner(cache) }

        factory<IBuyStateMapper> { BuyStateMapper(accountManager = get(), purchaseManager = get(), connectionMonitor = get()) }

        // The caller must pass both an IImageCache and a Fragment. Each one is found by its type,
        // so the order they are passed in does not matter.
        viewModel { params -> ProfileViewModel(imageCacheCleaner = get { parametersOf(params.get<IImageCache>()) }, profileEntityDeserializer = get(), router = get { parametersOf(params.get<Fragment>()) }, jsonLoader = get(), controller = get(), actionForwarder = get(), profileToSwitchEntityMapper = get(), buyStateMapper = get(), contentAccessManager = get(), accountManager = get()) }

        viewModel { params -> ProfileEditKidsViewModel(router = get { parametersOf(params.get<Fragment>()) }, controller = get(), accountManager = get(), actionForwarder = get(), dataMapper = get(), coordinator = get()) }

        // The caller must pass a String, a Fragment and a Lifecycle. The String selects the
        // tooltip controller, and the Lifecycle goes to the offer flow manager.
        viewModel { params -> ProfilePickerViewModel(tooltipController = get { parametersOf(params.get<String>()) }, router = get { parametersOf(params.get<Fragment>()) }, controller = get(), accountManager = get(), offerFlowManager = get { parametersOf(params.get<Lifecycle>()) }, dataMapper = get()) }

        factory<IProfileItemMutator> { ProfileItemMutator(contentAccessManager = get()) }
        factory { ProfileItemsMapper() }

        // Takes no caller parameters; the tooltip controller is always keyed by
        // SETTINGS_KIDS_MODE_TOOLTIP_CODE.
        viewModel { SettingsKidsModeTooltipViewModel(settings = get(), tooltipController = get { parametersOf(SETTINGS_KIDS_MODE_TOOLTIP_CODE) }) }
    }
