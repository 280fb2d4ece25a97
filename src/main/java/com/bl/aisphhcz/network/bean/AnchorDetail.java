/*
 * Wraps one voice anchor and defines identity by the anchor's id, so lists and sets of details
 * match entries by id alone. clone gives the copy its own AnchorBean instead of sharing one.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 主播详情: one TTS voice. Two details are equal when their anchors have the same id.
 */
public class AnchorDetail implements Serializable, Cloneable {
    private AnchorBean anchor;

    public AnchorBean getAnchor() {
        return anchor;
    }

    public void setAnchor(AnchorBean anchor) {
        this.anchor = anchor;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        AnchorDetail cloneObj = (AnchorDetail) super.clone();
        // A null anchor stays null in the copy; otherwise the AnchorBean is cloned so the two
        // details do not share one.
        if (anchor != null) {
            cloneObj.anchor = (AnchorBean) anchor.clone();
        }
        return cloneObj;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AnchorDetail)) return false;
        AnchorDetail that = (AnchorDetail) o;
        // Both sides reduce to an id, with a missing anchor treated like a missing id: two details
        // with null anchors are equal, and so are anchors with ids "12" and "12" whatever their
        // names.
        String id = anchor == null ? null : anchor.getId();
        String thatId = that.anchor == null ? null : that.anchor.getId();
        return id == null ? thatId == null : id.equals(thatId);
    }

    @Override
    public int hashCode() {
        // Matches equals: every detail with no anchor or no id hashes to 0, and equal ids give
        // equal hashes.
        return anchor == null || anchor.getId() == null ? 0 : anchor.getId().hashCode();
    }

    /**
     * 主播: type is a comma list of type codes, vaild "1" for a usable voice, price the
     * "characters,coins|..." steps.
     */
    public static class AnchorBean implements Serializable, Cloneable {
        private String id;
        private String name;
        private String type;
        private String url;
        private String vaild;
        private String price;
        private String icon;
        private String gender;
        private String character;
        private String lg;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getVaild() {
            return vaild;
        }

        public String getPrice() {
            return price;
        }

        public String getIcon() {
            return icon;
        }

        public String getGender() {
            return gender;
        }

        public String getCharacter() {
            return character;
        }

        public String getLg() {
            return lg;
        }

        /**
         * super.clone copies the field references; every field is a String, which cannot change,
         * so the copy is independent.
         */
        @Override
        protected Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
