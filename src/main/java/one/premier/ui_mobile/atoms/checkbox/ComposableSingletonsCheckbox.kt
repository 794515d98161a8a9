package one.premier.ui_mobile.atoms.checkbox
