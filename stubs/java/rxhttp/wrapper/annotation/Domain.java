// Stand-in for RxHttp (not served): the annotation that names an extra base url (a domain) on a
// static String field; requests choose it with RxHttp's setDomainTo<Name>IfAbsent().
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Domain {
    String name();
}
