/* Stand-in for MVPArms (com.jess.arms, not served by any registry): the presenter base class. */
package com.jess.arms.mvp;

/**
 * Keeps the model and the view of one screen; onDestroy releases the model and drops both.
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }
}
