package ru.renritec.player.plugins.manifesturlprovider;

public final class R {
}
