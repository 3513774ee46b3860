/*
 * Writes a node as HTML in two steps: the head appends the raw text for a "#text" node or an
 * opening tag otherwise, and the tail appends a closing tag.
 */
package nodes;

import java.io.IOException;

/** An element, or a text node when named "#text". */
public class Node {
    private final String name;
    private final String text;

    public Node(String name, String text) {
        this.name = name;
        this.text = text;
    }

    public String nodeName() {
        return name;
    }

    public void outerHtmlHead(Appendable out, int depth, OutputSettings settings) throws IOException {
        out.append(name.equals("#text") ? text : "<" + name + ">");
    }

    /**
     * Appends the closing tag by name, so a node named "p" gives "</p>".
     */
    public void outerHtmlTail(Appendable out, int depth, OutputSettings settings) throws IOException {
        out.append("</").append(name).append(">");
    }
}
