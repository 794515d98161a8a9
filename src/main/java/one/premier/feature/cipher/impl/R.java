package one.premier.feature.cipher.impl;

public final class R {
}
