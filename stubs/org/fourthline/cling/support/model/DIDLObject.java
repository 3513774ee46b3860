// Stand-in for cling's DIDLObject (outside code): a DIDL-Lite object and its UPnP class.
package org.fourthline.cling.support.model;

public class DIDLObject {
    public final Class clazz;

    protected DIDLObject(Class clazz) {
        this.clazz = clazz;
    }

    public static class Class {
        private final String value;

        public Class(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
