package app.visibility;

import checks.ListenerHost;

import descriptors.PrivateToThisVisibility;
import descriptors.PrivateVisibility;
import descriptors.ProtectedVisibility;
import descriptors.Visibilities;
import descriptors.Visibility;

public final class PackageVisibility extends Visibility {

    public static final PackageVisibility PACKAGE = new PackageVisibility("package", false);

    public PackageVisibility(String name, boolean isPublicApi) {
        super(name, isPublicApi);
    }

    @Override
    public final Visibility getParent() {
        return ProtectedVisibility.INSTANCE;
    }

    // ranks above the private kinds and below every other visibility
    @Override
    public final Integer compareTo(Visibility visibility) {
        // Example: against PrivateVisibility.INSTANCE the result is 1, against
        // ProtectedVisibility.INSTANCE -1, and against this instance 0. A null argument fails the
        // check.
        ListenerHost.checkParameterNotNull(visibility, "visibility");
        if (this == visibility) {
            return 0;
        }
        Object ordered = Visibilities.ordered;
        return visibility != PrivateVisibility.INSTANCE && visibility != PrivateToThisVisibility.INSTANCE ? -1 : 1;
    }

    @Override
    public final String getName() {
        return "public/*package*/";
    }
}
