package barcode;

import com.google.zxing.Result;

/** A decoded barcode and the frame it was read from. */
public class ScanResult {
    public final Result decoded;
    public final FrameData source;

    public ScanResult(Result decoded, FrameData source) {
        this.decoded = decoded;
        this.source = source;
    }
}
