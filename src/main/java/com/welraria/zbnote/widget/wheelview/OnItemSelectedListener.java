package com.welraria.zbnote.widget.wheelview;

/**
 * Told by LoopView when the wheel comes to rest on another item.
 */
public interface OnItemSelectedListener {
    /**
     * @param index position of the selected item in the list given to LoopView.setItems
     */
    void onItemSelected(int index);
}
