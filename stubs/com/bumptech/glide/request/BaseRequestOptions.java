// Stand-in for Glide's BaseRequestOptions: fields = the set option flags, skipMemoryCache() =
// skipMemoryCache(true). The stand-in loads without caches, so these only record the choice.
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class BaseRequestOptions implements Cloneable {
    public static final int DISK_CACHE_STRATEGY = 1 << 2;
    public static final int SKIP_MEMORY_CACHE = 1 << 8;
    public static final int TRANSFORMATION = 1 << 11;

    public int fields;
    public boolean isScaleOnlyOrNoTransform;
    private DiskCacheStrategy diskCacheStrategy;
    private boolean skipMemoryCache;
    private DownsampleStrategy downsampleStrategy;
    private BitmapTransformation transformation;

    public static boolean isSet(int flags, int flag) {
        return (flags & flag) != 0;
    }

    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        this.diskCacheStrategy = strategy;
        this.fields |= DISK_CACHE_STRATEGY;
        return this;
    }

    public BaseRequestOptions skipMemoryCache() {
        this.skipMemoryCache = true;
        this.fields |= SKIP_MEMORY_CACHE;
        return this;
    }

    /**
     * This only stores the pair and the TRANSFORMATION flag, whereas Glide also sets the
     * downsample option, clears isScaleOnlyOrNoTransform and sets its other transformation flags.
     */
    public BaseRequestOptions optionalTransform(DownsampleStrategy downsample, BitmapTransformation transformation) {
        this.downsampleStrategy = downsample;
        this.transformation = transformation;
        this.fields |= TRANSFORMATION;
        return this;
    }

    @Override
    public BaseRequestOptions clone() {
        try {
            return (BaseRequestOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
