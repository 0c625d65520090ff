/*
 * Mutable order record for the channel's pay call. NorriRiaManager.SdkShowRecharge builds a new
 * one from the page's OrderInfo on every payment, with one setter per field, and toString lists
 * every field for log lines.
 */
package com.norriria.proxy;

/**
 * 渠道支付的订单信息，order_amount为文本金额
 */
public class ProxyPay {
    /**
     * Set from OrderInfo.getCpOrderID.
     */
    private String fx_order_id;
    /**
     * Text form of OrderInfo's double amount made by String.valueOf, so an amount of 6 arrives as
     * "6.0" and 6.5 as "6.5".
     */
    private String order_amount;
    private String goods_id;
    private String goods_name;
    private String goods_desc;
    /**
     * Copied unchanged from OrderInfo.getCount; 0 when the page never set a count.
     */
    private int gamecount;
    private String extrasParams;

    public String getFx_order_id() {
        return fx_order_id;
    }

    public void setFx_order_id(String fx_order_id) {
        this.fx_order_id = fx_order_id;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public int getGamecount() {
        return gamecount;
    }

    public void setGamecount(int gamecount) {
        this.gamecount = gamecount;
    }

    public String getExtrasParams() {
        return extrasParams;
    }

    public void setExtrasParams(String extrasParams) {
        this.extrasParams = extrasParams;
    }

    @Override
    public String toString() {
        // Values are joined without quotes, so a null field prints as null and an empty one prints
        // as nothing after the equals sign.
        return "ProxyPay{"
                + "fx_order_id=" + fx_order_id
                + ", order_amount=" + order_amount
                + ", goods_id=" + goods_id
                + ", goods_name=" + goods_name
                + ", goods_desc=" + goods_desc
                + ", gamecount=" + gamecount
                + ", extrasParams=" + extrasParams
                + '}';
    }
}
