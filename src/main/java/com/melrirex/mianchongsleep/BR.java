package com.melrirex.mianchongsleep;

public class BR {
    /**
     * Data binding reserves 0 to mean every bound property; the other values are variable ids.
     */
    public static final int _all = 0;

    /**
     * Binding ID for click
     */
    public static final int click = 1;

    /**
     * Binding ID for viewmodel
     */
    public static final int viewmodel = 2;
}
