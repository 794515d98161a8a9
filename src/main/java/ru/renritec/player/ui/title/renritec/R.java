package ru.renritec.player.ui.title.renritec;

public final class R {
}
