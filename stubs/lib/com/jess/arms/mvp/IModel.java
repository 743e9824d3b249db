/* Stand-in for MVPArms (com.jess.arms, not served by any registry): the model contract. */
package com.jess.arms.mvp;

/**
 * Every contract's Model extends this; the presenter calls onDestroy when its screen goes away.
 */
public interface IModel {
    void onDestroy();
}
