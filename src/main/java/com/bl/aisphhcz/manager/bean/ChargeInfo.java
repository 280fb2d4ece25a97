package com.bl.aisphhcz.manager.bean;

import java.io.Serializable;

/**
 * 充值商品 (VIP period or top-up pack) as the server lists it. Prices are yuan amounts as text.
 */
public class ChargeInfo implements Serializable {
    public String productId;
    /**
     * "7" for a top-up pack, anything else is a VIP period.
     */
    public String productType;
    public String title;
    /**
     * 原价
     */
    public String price;
    /**
     * 现价
     */
    public String promotionPrice;
    /**
     * Months of VIP the product gives.
     */
    public String quantity;
    /**
     * Top-up pack: video minutes and AI picture count it adds.
     */
    public String oil_video_duration;
    public String oil_aiimg_num;

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getOilVideoDuration() {
        return oil_video_duration;
    }
}
