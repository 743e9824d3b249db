/* Stand-in for MVPArms (com.jess.arms, not served by any registry): the presenter contract. */
package com.jess.arms.mvp;

/**
 * The bound of BaseActivity/BaseFragment's presenter; the base classes call onDestroy from their
 * own onDestroy.
 */
public interface IPresenter {
    void onDestroy();
}
