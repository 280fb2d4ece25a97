/*
 * Reply of the anchor list request: a status, a description and a list of entries, each wrapping
 * one AnchorDetail.AnchorBean in the same anchor field shape as AnchorDetail.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 主播列表返回: each entry has the shape of one AnchorDetail.
 */
public class AnchorDetails implements Serializable {
    private String status;
    private String descinfo;
    private List<AnchorsBean> anchors;

    public String getStatus() {
        return status;
    }

    public List<AnchorsBean> getAnchors() {
        return anchors;
    }

    public static class AnchorsBean implements Serializable {
        private AnchorDetail.AnchorBean anchor;

        public AnchorDetail.AnchorBean getAnchor() {
            return anchor;
        }
    }
}
