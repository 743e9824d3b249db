package com.welraria.zbnote.event;

/**
 * Carries the new title of the notebook shown on the home page after it was renamed.
 */
public class UpdateNameEvent {
    private String name;

    public UpdateNameEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
