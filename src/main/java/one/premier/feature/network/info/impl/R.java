package one.premier.feature.network.info.impl;

public final class R {
}
