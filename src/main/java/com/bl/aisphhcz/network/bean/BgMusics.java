/*
 * A nested reply for the dubbing music list. items holds the categories, and each ItemsBean
 * carries an id, a name and its ItemBean entries. The outer levels have only getters, while the
 * innermost entry also has setters, so its values can be changed after the object is built.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 配音音乐列表
 */
public class BgMusics implements Serializable {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One category: typeid and typename, plus the tracks in item; any of these stays null when
     * unset.
     */
    public static class ItemsBean implements Serializable {
        private String typeid;
        private String typename;
        private List<ItemBean> item;

        public String getTypeid() {
            return typeid;
        }

        public String getTypename() {
            return typename;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        /**
         * One track: id, name and url, with score and size kept as strings, so any numeric use
         * needs parsing first.
         */
        public static class ItemBean implements Serializable {
            private String id;
            private String name;
            private String url;
            private String score;
            private String size;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }
        }
    }
}
