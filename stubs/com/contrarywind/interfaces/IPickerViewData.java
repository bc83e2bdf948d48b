// Stand-in for Android-PickerView 4.1 (no registry serves it): an item that names its own picker text.
package com.contrarywind.interfaces;

/**
 * A picker item shows getPickerViewText(); other items show toString().
 */
public interface IPickerViewData {

    String getPickerViewText();
}
