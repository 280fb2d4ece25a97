package app.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.SinceKotlin;
import kotlin.o8O_2;

import app.annotation.DocumentedApi;
import app.annotation.RetentionScope;
import app.annotation.RetentionSpec;
import app.annotation.TargetKind;
import app.annotation.TargetRestriction;

/**
 * Unlike the other markers, this one reaches classes, members, parameters, constructors and local
 * variables. TYPEALIAS has no Java ElementType counterpart, so only TargetRestriction lists it.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.CONSTRUCTOR,
    ElementType.LOCAL_VARIABLE, ElementType.ANNOTATION_TYPE})
@RetentionSpec(RetentionScope.BINARY)
@TargetRestriction(allowedTargets = {TargetKind.CLASS, TargetKind.ANNOTATION_CLASS, TargetKind.PROPERTY,
    TargetKind.FIELD, TargetKind.LOCAL_VARIABLE, TargetKind.VALUE_PARAMETER, TargetKind.CONSTRUCTOR,
    TargetKind.FUNCTION, TargetKind.PROPERTY_GETTER, TargetKind.PROPERTY_SETTER, TargetKind.TYPEALIAS})
@DocumentedApi
@o8O_2(
    level = o8O_2.Oo0_2.ERROR
)
@SinceKotlin(
    version = "1.9"
)
public @interface AllTargetsMarker {
}
