package com.lorlevio.asciicreator;

public final class R {

    private R() {
    }
}
