package one.premier.features.devmenu;

public final class R {}
