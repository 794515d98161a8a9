package gpm.tnt_premier.features.download.presentationlayer.models
