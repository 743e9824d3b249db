/*
 * Binds OfflineDataActivity's add_content view into its addContent field and clears the field on
 * unbind; the one-argument constructor searches the activity's window decor view.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.zbnote.R;

public class OfflineDataActivity_ViewBinding implements Unbinder
{
    private OfflineDataActivity target;

    public OfflineDataActivity_ViewBinding(OfflineDataActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public OfflineDataActivity_ViewBinding (OfflineDataActivity target, View source)
    {
        this.target = target;

        target.addContent = Utils.findRequiredViewAsType(source, R.id.add_content, "field 'addContent'", TextView.class);
    }

    @Override
    public void unbind()
    {
        OfflineDataActivity target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addContent = null;
    }
}
