package gpm.tnt_premier.features.video.presentationlayer.adapters.holders
