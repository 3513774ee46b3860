package nodes;

/** A node of an HTML document. */
public class HtmlNode {
}
