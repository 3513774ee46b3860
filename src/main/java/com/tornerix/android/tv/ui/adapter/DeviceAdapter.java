/*
 * A text adapter that shows cast devices by name. getItems returns the adapter's own list, not a
 * copy.
 */
package com.tornerix.android.tv.ui.adapter;

import java.util.List;

import com.tornerix.android.tv.bean.Device;

// The listed cast devices, by name.
public class DeviceAdapter extends TextAdapter<Device> {
    @Override
    protected String name(Device item) {
        return item.name;
    }

    public List<Device> getItems() {
        return items;
    }
}
