/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): BaseModel.
 * save() goes through the model's X_Table adapter, found by FlowManager.getModelAdapter. */
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class BaseModel {

    /**
     * Updates the row with this model's primary key, or inserts one when there is none.
     */
    @SuppressWarnings("unchecked")
    public boolean save() {
        ModelAdapter<BaseModel> adapter = (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
        return adapter.save(this);
    }
}
