package ru.renritec.player.mediasession;

public final class R {
}
