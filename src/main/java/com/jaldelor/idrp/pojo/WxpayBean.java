/*
 * WeChat Pay parameters parsed from server JSON.
 */
package com.jaldelor.idrp.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数（PayRsp.wxpayPara），字段名即服务器JSON字段名。
 */
public class WxpayBean {
    String appid;
    String partnerid;
    String prepayid;
    /**
     * "package" is a Java keyword, so Gson maps that JSON key onto packageValue.
     */
    @SerializedName("package")
    String packageValue;
    String noncestr;
    String timestamp;
    String sign;
}
