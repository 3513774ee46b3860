/*
 * Matches an element when its tag equals the stored tag, ignoring case.
 */
package select;

import nodes.HtmlElement;

/** Matches elements by tag name (case-insensitive). */
public class ElementFilter {
    public final String tag;

    public ElementFilter(String tag) {
        this.tag = tag;
    }

    public boolean matches(HtmlElement root, HtmlElement element) {
        return element.tag.equalsIgnoreCase(tag);
    }
}
