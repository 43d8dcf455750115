// Stand-in for Glide's DiskCacheStrategy (type level: the stand-in loads without caches).
package com.bumptech.glide.load.engine;

public class DiskCacheStrategy {
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy();
}
