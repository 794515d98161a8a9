package one.premier.base.flux.android;

public final class R {
}
