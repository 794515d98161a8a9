package one.premier.features.cipher;

public final class R {}
