package one.premier.core.network.impl;

public final class R {
}
