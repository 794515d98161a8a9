package one.premier.features.profile

import androidx.lifecycle.ViewModel
import one.premier.features.handheld.domain.usecase.SettingsInteractor

class SettingsKidsModeTooltipViewModel(
    private val settings: SettingsInteractor,
    private val tooltipController: TooltipController,
) : ViewModel()
