package com.welraria.zbnote.event;

/**
 * Tells every notebook card which one is now checked: the position of the checked card, or -1
 * when none is.
 */
public class CheckBookEvent {
    private int positon;

    public CheckBookEvent(int positon) {
        this.positon = positon;
    }

    /**
     * Spelled without the second "i", as the subscribers call it.
     */
    public int getPositon() {
        return positon;
    }
}
