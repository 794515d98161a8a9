package gpm.tnt_premier.handheld.presentationlayer.components.pages
