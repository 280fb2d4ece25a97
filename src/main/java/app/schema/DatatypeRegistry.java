/*
 * Serializable cache that maps names to TypeResolvers and builds an XsdTypeResolver lazily for the
 * XML Schema datatypes namespace.
 */
package app.schema;


import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class DatatypeRegistry implements Serializable {
    private final Map cache = new HashMap();

    public TypeResolver getResolver(String name) {
        TypeResolver resolver = (TypeResolver) cache.get(name);
        if(resolver != null) {
            return resolver;
        } else if(name.equals("http://www.w3.org/2001/XMLSchema-datatypes")) {
            resolver = new XsdTypeResolver();
            cache.put("http://www.w3.org/2001/XMLSchema-datatypes", resolver);
            // Because of this, looking up the plain XMLSchema URI returns null until the datatypes
            // URI has been requested or registered.
            cache.put("http://www.w3.org/2001/XMLSchema", resolver);
        }
        return resolver;
    }

    public void register(String name, TypeResolver resolver) {
        // Replaces any resolver already stored under the same name.
        cache.put(name, resolver);
    }
}
