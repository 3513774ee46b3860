/*
 * A parser exception that also records whether the content itself was malformed and a data type
 * code, both fixed at construction.
 */
package parse;

import common.ParserException;

/** A stream that could not be parsed. */
public class ParseFailure extends ParserException {
    public final boolean contentIsMalformed;
    public final int dataType;

    public ParseFailure(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }
}
