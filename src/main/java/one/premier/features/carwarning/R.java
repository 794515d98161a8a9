package one.premier.features.carwarning;

public final class R {}
