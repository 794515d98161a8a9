package one.premier.ui_tv.organisms.tooltip
