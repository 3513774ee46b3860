package select;

import nodes.HtmlNode;

/** Visits the nodes of a tree on the way down (head) and up (tail). */
public interface NodeWalker {
    /**
     * Both calls get a depth along with the node.
     */
    void head(HtmlNode node, int depth);

    void tail(HtmlNode node, int depth);
}
