/*
 * Holds the output charset, UTF-8 by default; encoder stays null until prepareEncoder builds one
 * from it.
 */
package nodes;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

public class OutputSettings {
    public Charset charset = Charset.forName("UTF-8");
    public CharsetEncoder encoder;

    public void prepareEncoder() {
        encoder = charset.newEncoder();
    }
}
