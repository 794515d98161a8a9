package one.premier.features.profile

import androidx.lifecycle.ViewModel
import gpm.tnt_premier.domain.usecase.SettingsInteractor

class SettingsKidsModeTooltipViewModel(
    private val settings: SettingsInteractor,
    private val tooltipController: TooltipController,
) : ViewModel()
