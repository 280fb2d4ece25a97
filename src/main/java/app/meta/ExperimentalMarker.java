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
 * May only annotate annotation classes and is not visible to runtime reflection. Its o8O_2 entry
 * sets level ERROR.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
@RetentionSpec(RetentionScope.BINARY)
@TargetRestriction(
        allowedTargets = TargetKind.ANNOTATION_CLASS
)
@DocumentedApi
@o8O_2(
        level = o8O_2.Oo0_2.ERROR
)
@SinceKotlin(
        version = "1.3"
)
public @interface ExperimentalMarker {
}
