package com.welraria.zbnote.utls;

/**
 * Licence data handed to the pen SDK (BlePenStreamManager.init) by BluePenManager.
 */
public class MyLicense {

    /**
     * The app's first commit ships no pen SDK licence data (no licence file, asset or byte table),
     * so this returns an empty array; nothing is invented in its place. The SDK decides what to do
     * with it.
     */
    public static byte[] getBytes() {
        return new byte[0];
    }
}
