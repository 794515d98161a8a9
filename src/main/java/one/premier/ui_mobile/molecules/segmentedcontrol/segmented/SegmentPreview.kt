package one.premier.ui_mobile.molecules.segmentedcontrol.segmented
