// Stand-in for Glide's RequestManager: the image requests of one lifecycle.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class RequestManager {
    public final Glide glide;
    public final Lifecycle lifecycle;
    public final RequestManagerTreeNode treeNode;
    public final Context context;

    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        // Only stores the fields; the library also registers with the lifecycle and with Glide.
        this.glide = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.context = context;
    }
}
