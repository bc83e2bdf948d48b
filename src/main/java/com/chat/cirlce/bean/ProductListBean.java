package com.chat.cirlce.bean;

/**
 * A gift of the voice room's gift list: name, icon URL, id, type and price in coins.
 */
public class ProductListBean {

    private String giftName;
    private String giftIcon;
    private String giftId;
    private String giftType;
    private Integer price;

    public ProductListBean(String giftName, String giftIcon) {
        this.giftName = giftName;
        this.giftIcon = giftIcon;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }
}
