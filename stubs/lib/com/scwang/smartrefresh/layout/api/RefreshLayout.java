/*
 * Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.api.RefreshLayout, not
 * served by any registry in an AndroidX build): only what this project uses.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as handed to the listeners. This project calls nothing on it, so it
 * declares no members; {@link com.scwang.smartrefresh.layout.SmartRefreshLayout} implements it.
 */
public interface RefreshLayout {
}
