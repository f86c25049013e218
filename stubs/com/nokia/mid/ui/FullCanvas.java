package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

/**
 * Plain stand-in for the Nokia UI API's FullCanvas, which a Nokia phone supplies and no registry
 * serves: a canvas that fills the whole screen.
 */
public abstract class FullCanvas extends Canvas {

    protected FullCanvas() {
        setFullScreenMode(true);
    }
}
