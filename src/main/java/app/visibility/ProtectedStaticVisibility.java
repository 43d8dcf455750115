package app.visibility;

import descriptors.ProtectedVisibility;
import descriptors.Visibility;

/**
 * Marked as public API, with protected as its parent. It does not override compareTo.
 */
public final class ProtectedStaticVisibility extends Visibility {

    public static final ProtectedStaticVisibility PROTECTED_STATIC = new ProtectedStaticVisibility("protected_static", true);

    public ProtectedStaticVisibility(String name, boolean isPublicApi) {
        super(name, isPublicApi);
    }

    @Override
    public final Visibility getParent() {
        return ProtectedVisibility.INSTANCE;
    }

    @Override
    public final String getName() {
        return "protected/*protected static*/";
    }
}
