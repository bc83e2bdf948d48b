package com.chat.cirlce.wxapi;

/**
 * Posted on EventBus by WXEntryActivity when WeChat authorisation succeeds; carries the code the
 * server exchanges for the WeChat account.
 */
public class WeAuthSuccessEvent {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
