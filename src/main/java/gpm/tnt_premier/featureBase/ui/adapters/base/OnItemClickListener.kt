package gpm.tnt_premier.featureBase.ui.adapters.base
