/*
 * Resolves built-in package fragments on demand from bundled resources. Lookups go through a
 * nullable memoized function keyed by FqName, and every lookup method drops null results.
 * findPackage opens the serialized built-ins resource for a name and builds a fragment from it
 * without caching. Subpackage listing yields an empty set.
 */
package app.metadata;

import builtins.StandardPackages;

import collections.EmptySet;
import collections.Lists;

import descriptors.PackageFragmentDescriptor;
import descriptors.PackageFragmentSource;

import deserialization.DeserializationComponents;
import deserialization.TaggedFunction;

import finder.ClassFinder;

import fragments.PackageFragments;

import functions.Function1;

import impl.ModuleDescriptorImpl;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jvm.Intrinsics;

import names.FqName;

import serialization.BuiltInSerializerProtocol;
import serialization.BuiltInsPackageFragment;
import serialization.ResourceLoader;

import storage.MemoizedFunction;
import storage.NotValue;
import storage.StorageManager;

import utils.CollectionUtils;

public final class PackageFragmentProvider implements PackageFragmentSource {
    public DeserializationComponents components;
    public final StorageManager storageManager;
    public final ModuleDescriptorImpl module;
    public final MemoizedFunction packageFragments;

    public PackageFragmentProvider(StorageManager storageManager, ClassFinder finder, ModuleDescriptorImpl module) {
        this.storageManager = storageManager;
        this.module = module;
        // The memoized function may produce null for packages that have no fragment, so callers
        // below must tolerate null.
        packageFragments = storageManager.createNullableMemoizedFunction(new TaggedFunction(0, this));
    }

    @Override
    public final List getPackageFragments(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // Returns a list of zero or one fragment; it is empty when the lookup gives null.
        return Lists.listOfNotNull(packageFragments.invoke(fqName));
    }

    @Override
    public final Collection getSubpackageNames(FqName fqName, Function1 nameFilter) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");
        // Ignores fqName and the filter, so no subpackages are reported.
        return EmptySet.INSTANCE;
    }

    @Override
    public final void collectPackageFragments(FqName fqName, ArrayList list) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // Appends at most one fragment; nothing is added when the lookup gives null.
        CollectionUtils.addIfNotNull(list, packageFragments.invoke(fqName));
    }

    @Override
    public final boolean isEmpty(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        MemoizedFunction packageFragments = this.packageFragments;
        // A COMPUTING marker means the entry is still in progress, so it is treated the same as a
        // missing entry.
        Object cached = packageFragments.cache.get(fqName);
        // Use the memoized fragment once computed, otherwise look it up without caching
        return (cached != null && cached != NotValue.COMPUTING ? (PackageFragmentDescriptor) packageFragments.invoke(fqName) : findPackage(fqName)) == null;
    }

    public final BuiltInsPackageFragment findPackage(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // Only names under the built-ins package can have a resource; any other name returns null
        // without touching resources.
        boolean isBuiltInsPackage = fqName.startsWith(StandardPackages.builtInsPackageName);
        BuiltInsPackageFragment fragment = null;
        InputStream stream;
        if (!isBuiltInsPackage) {
            stream = null;
        } else {
            BuiltInSerializerProtocol.INSTANCE.getClass();
            stream = ResourceLoader.loadResource(BuiltInSerializerProtocol.getBuiltInsFilePath(fqName));
        }
        // When the stream is null, null is returned instead of a fragment.
        return stream != null ? PackageFragments.create(fqName, storageManager, module, stream) : fragment;
    }
}
