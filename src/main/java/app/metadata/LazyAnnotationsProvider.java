/*
 * Supplies a lazily computed value for a BuiltInsCustomizer, chosen by kind. Kind 0 returns the
 * Any type of the customizer's module built-ins. Every other kind builds an annotation set holding
 * a single Deprecated annotation at WARNING level, whose ReplaceWith argument is nested inside it
 * as an annotation value. Each call to compute builds new descriptor and value objects, and
 * nothing is cached here.
 */
package app.metadata;

import annotations.AnnotationArgumentNames;
import annotations.Annotations;
import annotations.AnnotationsImpl;
import annotations.BuiltInAnnotationDescriptor;

import builtins.KotlinBuiltIns;
import builtins.StandardFqNames;

import collections.EmptyList;
import collections.Maps;

import constants.AnnotationValue;
import constants.ArrayValue;
import constants.EnumValue;
import constants.StringValue;

import deserialization.TaggedFunction;

import functions.Function0;

import impl.ModuleDescriptorImpl;

import java.util.List;
import java.util.Map;

import jvm.Intrinsics;
import jvm.Lambda;

import names.ClassId;
import names.FqName;
import names.Name;

import tuples.Pair;

public final class LazyAnnotationsProvider extends Lambda implements Function0 {
    /**
     * Selects the branch in compute: 0 for the Any type, and any other value for the Deprecated
     * annotations.
     */
    public final int kind;
    /**
     * Customizer whose module descriptor supplies the built-ins used by both branches.
     */
    public final BuiltInsCustomizer this$0;

    public LazyAnnotationsProvider(BuiltInsCustomizer builtInsCustomizer, int kind) {
        super(0);
        this.kind = kind;
        this.this$0 = builtInsCustomizer;
    }

    @Override
    public final Object compute() {
        BuiltInsCustomizer customizer = this.this$0;
        switch (this.kind) {
            case 0:
                return customizer.moduleDescriptor.builtIns.getAnyType();
            default: {
                // Deprecated(level = WARNING) annotation with an empty ReplaceWith
                ModuleDescriptorImpl moduleDescriptor = customizer.moduleDescriptor;
                Name messageName = AnnotationArgumentNames.messageName;
                KotlinBuiltIns builtIns = moduleDescriptor.builtIns;
                Intrinsics.checkNotNullParameter(builtIns, "<this>");
                FqName replaceWithFqName = StandardFqNames.replaceWith;
                // ReplaceWith carries an empty expression string and an imports array with no
                // elements.
                StringValue expressionValue = new StringValue("");
                Name expressionName = AnnotationArgumentNames.expressionName;
                Pair expressionArgument = new Pair(expressionName, expressionValue);
                EmptyList emptyList = EmptyList.INSTANCE;
                // The element type of the imports array is supplied by a TaggedFunction over the
                // same built-ins.
                TaggedFunction importsType = new TaggedFunction(9, builtIns);
                ArrayValue importsValue = new ArrayValue(emptyList, importsType);
                Name importsName = AnnotationArgumentNames.importsName;
                Map replaceWithArguments = Maps.mapOf(expressionArgument, new Pair(importsName, importsValue));
                BuiltInAnnotationDescriptor replaceWith = new BuiltInAnnotationDescriptor(builtIns, replaceWithFqName, replaceWithArguments);
                FqName deprecatedFqName = StandardFqNames.deprecated;
                StringValue messageValue = new StringValue("This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version");
                Name deprecatedMessageName = AnnotationArgumentNames.messageName;
                Pair messageArgument = new Pair(deprecatedMessageName, messageValue);
                // The ReplaceWith descriptor is wrapped as an AnnotationValue so it can be passed
                // as an argument of Deprecated.
                AnnotationValue replaceWithValue = new AnnotationValue((Object) replaceWith);
                Name replaceWithName = AnnotationArgumentNames.replaceWithName;
                Pair replaceWithArgument = new Pair(replaceWithName, replaceWithValue);
                ClassId levelClassId = ClassId.topLevel(StandardFqNames.deprecationLevel);
                Name warningName = Name.identifier("WARNING");
                // The level is an enum value: the WARNING entry of the top-level class named by
                // StandardFqNames.deprecationLevel.
                EnumValue levelValue = new EnumValue(levelClassId, warningName);
                Name levelName = AnnotationArgumentNames.levelName;
                // Deprecated receives three arguments: message, replaceWith and level.
                Map deprecatedArguments = Maps.mapOf(messageArgument, replaceWithArgument, new Pair(levelName, levelValue));
                List list = com.bumptech.glide.c_2.D(new BuiltInAnnotationDescriptor(builtIns, deprecatedFqName, deprecatedArguments));
                // An empty list maps to the shared Annotations.EMPTY; otherwise the list is
                // wrapped in an AnnotationsImpl.
                return list.isEmpty() ? Annotations.EMPTY : new AnnotationsImpl(0, list);
            }
        }
    }
}
