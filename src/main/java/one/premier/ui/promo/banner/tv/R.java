package one.premier.ui.promo.banner.tv;

public final class R {
}
