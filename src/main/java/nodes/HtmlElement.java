package nodes;

/** An HTML element and its tag name. */
public class HtmlElement extends HtmlNode {
    public final String tag;

    public HtmlElement(String tag) {
        // The tag is fixed at construction.
        this.tag = tag;
    }
}
