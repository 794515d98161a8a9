package ru.ralveto.sdk.cipher;

public final class R {

    private R() {}
}
