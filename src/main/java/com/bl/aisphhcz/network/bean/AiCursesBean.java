package com.bl.aisphhcz.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 咒语库: one type (typeId, typeName) with its groups of spell words. The selected flag and the
 * amount of picked words belong to the left list; amount starts at 0.
 */
public class AiCursesBean extends TextBean implements Serializable {
    private int typeId;
    private String typeName;
    private int amount;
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

    /**
     * 二级分类: a group title and its words.
     */
    public static class ListDTOX implements Serializable {
        private String sencondName;
        private List<ListDTO> list;

        public String getSencondName() {
            return sencondName;
        }

        public List<ListDTO> getList() {
            return list;
        }

        /**
         * One spell word: ids count up across every group of every type; typeId names its type.
         */
        public static class ListDTO implements Serializable {
            public int id;
            private int typeId;
            private String content;
            public boolean selected;

            public int getTypeId() {
                return typeId;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
