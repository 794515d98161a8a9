package ru.renritec.player.ui.playpause.common;

public final class R {
}
