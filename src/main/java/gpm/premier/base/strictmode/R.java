package gpm.premier.base.strictmode;

public final class R {}
