/*
 * Package fragment for a given module and package name whose member scope is always empty.
 */
package app.metadata;

import descriptors.ModuleDescriptor;

import impl.PackageFragmentBase;

import names.FqName;

import scopes.EmptyMemberScope;
import scopes.MemberScope;

public final class ModuleFragment extends PackageFragmentBase {
    public final int kind;

    public ModuleFragment(ModuleDescriptor module, FqName fqName, int kind) {
        super(module, fqName);
        this.kind = kind;
    }

    @Override
    public final MemberScope getMemberScope() {
        // Both kind values yield the same EmptyMemberScope, so kind has no effect on lookups.
        switch (kind) {
            case 0:
                return EmptyMemberScope.INSTANCE;
            default:
                return EmptyMemberScope.INSTANCE;
        }
    }
}
