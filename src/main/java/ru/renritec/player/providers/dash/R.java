package ru.renritec.player.providers.dash;

public final class R {
}
