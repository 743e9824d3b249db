/* Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): IProperty,
 * the element type of the adapters' ALL_COLUMN_PROPERTIES. */
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty<P extends IProperty> {
}
