package one.premier.features.carwarning
