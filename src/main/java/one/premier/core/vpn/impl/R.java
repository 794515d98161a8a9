package one.premier.core.vpn.impl;

public final class R {
}
