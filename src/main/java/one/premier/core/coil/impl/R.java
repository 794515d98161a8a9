package one.premier.core.coil.impl;

public final class R {
}
