package one.premier.features.domain.handheld;

public final class R {}
