package com.chat.cirlce.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A row of an options picker (sex, age, province, visibility, withdrawal account...): an id, the
 * name the picker shows, and two free texts.
 */
public class ProvinceBean implements IPickerViewData {

    private String id;
    private String name;
    private String description;
    private String others;

    public ProvinceBean(String id, String name, String description, String others) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.others = others;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The text the picker shows for this row: its name.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
