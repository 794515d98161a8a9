package ru.renritec.player.providers.hls;

public final class R {
}
