package gpm.tnt_premier.features.download.businesslayer.wrappers
