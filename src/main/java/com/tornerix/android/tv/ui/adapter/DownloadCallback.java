package com.tornerix.android.tv.ui.adapter;

/** The screen whose download rows a DownloadAdapter shows. */
public interface DownloadCallback {
}
