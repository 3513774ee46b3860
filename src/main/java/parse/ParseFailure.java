package parse;

import java.io.IOException;

/** A stream that could not be parsed. */
public class ParseFailure extends IOException {
    public final boolean contentIsMalformed;
    public final int dataType;

    public ParseFailure(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }
}
