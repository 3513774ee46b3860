// Stand-in for androidx.profileinstaller's ProfileInstallReceiver (outside code): takes the result
// code of a profile install, the only member this project calls.
package androidx.profileinstaller;

public class ProfileInstallReceiver {
    public int resultCode;

    public void setResultCode(int code) {
        resultCode = code;
    }
}
