package ru.renritec.player.core;

public final class R {
}
