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
 * Same targets and retention as ExperimentalMarker, but o8O_2 is given no level and SinceKotlin
 * names 1.8.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
@RetentionSpec(RetentionScope.BINARY)
@TargetRestriction(
        allowedTargets = TargetKind.ANNOTATION_CLASS
)
@DocumentedApi
@o8O_2
@SinceKotlin(
        version = "1.8"
)
public @interface StableMarker {
}
