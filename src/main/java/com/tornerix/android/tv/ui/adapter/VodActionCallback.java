/*
 * Reports clicks and long clicks on a Vod, and the long-click method returns a boolean.
 */
package com.tornerix.android.tv.ui.adapter;

import com.tornerix.android.tv.bean.Vod;

public interface VodActionCallback {
    void onVodClick(Vod vod);
    boolean onVodLongClick(Vod vod);
}
