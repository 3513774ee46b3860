// Stand-in for the m3u8 library's IVideoTransformListener (outside code): transform callbacks.
package com.jeffmony.m3u8library.listener;

public interface IVideoTransformListener {
    void onTransformFailed(int err);

    void onTransformFinished();

    void onTransformProgress(float progress);
}
