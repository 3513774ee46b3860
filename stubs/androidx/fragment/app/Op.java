// Stand-in for androidx.fragment's transaction op: 1 add, 4 hide, 5 show, 8 set primary (outside code).
package androidx.fragment.app;

public class Op {
    public final int mCmd;
    public final Fragment mFragment;

    public Op(int cmd, Fragment fragment) {
        mCmd = cmd;
        mFragment = fragment;
    }
}
