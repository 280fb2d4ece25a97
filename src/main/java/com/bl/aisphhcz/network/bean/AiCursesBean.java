package com.bl.aisphhcz.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 咒语库: one type with its groups of spell words.
 */
public class AiCursesBean implements Serializable {
    private int typeId;
    private String typeName;
    private int amount;
    public boolean selected;
    private List<ListDTOX> list;

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public List<ListDTOX> getList() {
        return list;
    }

    public static class ListDTOX implements Serializable {
    }
}
