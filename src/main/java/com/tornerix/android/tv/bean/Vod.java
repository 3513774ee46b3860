package com.tornerix.android.tv.bean;

/**
 * One video of a site's list: its name, remark and picture address.
 */
public class Vod {
    /**
     * All fields start null.
     */
    public String vodName;
    public String vodRemarks;
    public String vodPic;
}
