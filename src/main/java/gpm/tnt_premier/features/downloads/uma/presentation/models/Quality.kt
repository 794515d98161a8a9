package gpm.tnt_premier.features.downloads.uma.presentation.models
