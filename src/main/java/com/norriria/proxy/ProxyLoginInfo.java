/*
 * Plain holder filled by the channel on sign-in; NorriRiaManager copies uid and ext into the JSON
 * text handed to the page's login callback.
 */
package com.norriria.proxy;

/**
 * 渠道登录结果：uid与ext(JSON文本，如{"token":"…"})
 */
public class ProxyLoginInfo {
    private String uid;
    private String ext;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
