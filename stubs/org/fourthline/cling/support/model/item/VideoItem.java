// Stand-in for cling's VideoItem (outside code): a DIDL-Lite video item.
package org.fourthline.cling.support.model.item;

import org.fourthline.cling.support.model.DIDLObject;

public class VideoItem extends DIDLObject {
    public VideoItem(String id, String parentID, String title, String creator) {
        // Ignores id, parentID, title and creator, which cling stores.
        super(new Class("object.item.videoItem"));
    }
}
