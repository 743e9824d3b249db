/* Stand-in for MVPArms (com.jess.arms, not served by any registry): the view contract. */
package com.jess.arms.mvp;

import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * Every contract's View extends this; the activities and fragments implement all five methods.
 */
public interface IView {
    void showLoading();

    void hideLoading();

    void showMessage(@NonNull String message);

    void launchActivity(@NonNull Intent intent);

    void killMyself();
}
