/*
 * Receives each node with its depth at head and tail of a traversal.
 */
package traversal;

import nodes.Node;

public interface NodeCallback {
    void head(Node node, int depth);

    void tail(Node node, int depth);
}
