// Stand-in for Glide's manager.Lifecycle: the lifecycle image requests follow.
package com.bumptech.glide.manager;

public interface Lifecycle {
}
