package gpm.tnt_premier.features.downloads.uma.busineslayer.providers
