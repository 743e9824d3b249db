/* Stand-in for AndroidEventBus (org.simple.eventbus, not served by any registry): where a subscriber
 * runs. MAIN: on the main looper (posted to it); ASYNC: on a background thread; POST: on the thread
 * that posts. */
package org.simple.eventbus;

public enum ThreadMode {
    ASYNC, MAIN, POST
}
