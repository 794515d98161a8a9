package gpm.tnt_premier.featureProfile.settings.utils
