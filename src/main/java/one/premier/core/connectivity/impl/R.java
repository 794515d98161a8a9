package one.premier.core.connectivity.impl;

public final class R {
}
