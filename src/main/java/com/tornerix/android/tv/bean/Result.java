package com.tornerix.android.tv.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of videos and the site's page count (0 when unknown).
 */
public class Result {
    /**
     * Starts empty rather than null.
     */
    public List<Vod> list = new ArrayList<>();
    /**
     * 0 means the site gave no count, not that there are no pages.
     */
    public int pagecount;

    public List<Vod> getList() {
        return list;
    }

    public int getPageCount() {
        return pagecount;
    }
}
