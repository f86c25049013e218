package com.nokia.mid.sound;

/**
 * Plain stand-in for the Nokia UI API's Sound, which a Nokia phone supplies and no registry
 * serves. There is no tone player here, so it plays nothing: built with data it is stopped, and
 * play returns with it stopped again.
 */
public class Sound {

    public static final int FORMAT_TONE = 1;
    public static final int SOUND_PLAYING = 0;
    public static final int SOUND_STOPPED = 1;
    public static final int SOUND_UNINITIALIZED = 2;

    private int state;

    public Sound(byte[] data, int type) {
        state = data == null ? SOUND_UNINITIALIZED : SOUND_STOPPED;
    }

    public int getState() {
        return state;
    }

    public void play(int loop) {
        state = SOUND_STOPPED;
    }
}
