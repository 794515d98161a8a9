package ru.renritec.player.ui.progresstext.renritec;

public final class R {
}
