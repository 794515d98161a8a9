package one.premier.base.singleflight;

public final class R {
}
