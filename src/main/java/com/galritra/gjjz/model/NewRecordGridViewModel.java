package com.galritra.gjjz.model;

/**
 * One category cell of the record grid; des carries the entered amount when the model is posted.
 */
public class NewRecordGridViewModel {

    private String name;
    /**
     * Only name is set on creation. selected starts false and des starts null.
     */
    private boolean selected;
    private String des;

    public NewRecordGridViewModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
