/*
 * Field-less event class, so only its type can carry any meaning.
 */
package com.welraria.zbnote.event;

public class OfflineDateEvent {
}
