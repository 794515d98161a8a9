package ru.renritec.player.ui.shutter.renritec;

public final class R {
}
