package one.premier.features.shop.provider.impl;

public final class R {
}
