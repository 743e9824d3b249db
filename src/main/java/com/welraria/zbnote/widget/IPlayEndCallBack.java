package com.welraria.zbnote.widget;

/**
 * Playback callbacks of ZBformStrokeAnimView.
 */
public interface IPlayEndCallBack {
    /**
     * The last stroke has been drawn; playback is over.
     */
    void playEnd();

    /**
     * @param progress number of strokes drawn so far
     */
    void playProcess(int progress);
}
