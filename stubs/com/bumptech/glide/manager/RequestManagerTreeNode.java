// Stand-in for Glide's manager.RequestManagerTreeNode: a node in the tree of request managers.
package com.bumptech.glide.manager;

public interface RequestManagerTreeNode {
}
