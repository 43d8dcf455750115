// Stand-in for Glide's BaseRequestOptions under its obfuscated names: a = the set option flags,
// e(flags, flag) = isSet, n = isScaleOnlyOrNoTransform, d(strategy) = diskCacheStrategy,
// l() = skipMemoryCache(true), f(downsample, transformation) = an optional transform. The
// stand-in loads without caches, so these only record the choice.
package Q0;

public class a_2 implements Cloneable {
    public int a;
    public boolean n;
    private A0.p_2 diskCacheStrategy;
    private boolean skipMemoryCache;
    private H0.m_2 downsampleStrategy;
    private H0.BitmapTransformation transformation;

    public static boolean e(int flags, int flag) {
        return (flags & flag) != 0;
    }

    public a_2 d(A0.p_2 strategy) {
        this.diskCacheStrategy = strategy;
        this.a |= 4;
        return this;
    }

    public a_2 l() {
        this.skipMemoryCache = true;
        this.a |= 256;
        return this;
    }

    public a_2 f(H0.m_2 downsample, H0.BitmapTransformation transformation) {
        this.downsampleStrategy = downsample;
        this.transformation = transformation;
        this.a |= 2048;
        return this;
    }

    @Override
    public a_2 clone() {
        try {
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
