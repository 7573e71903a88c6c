package com.cynovio.qiangpozheng.utils;

import java.util.List;

/** The answer of the ad server: a code (0 is success) and the ads. */
public class ADBean {
    private int code;
    private List<Ad_list> ad_list;

    public int getCode() {
        return code;
    }

    public List<Ad_list> getAd_list() {
        return ad_list;
    }
}
