/*
 * Script function named require that returns an API value by name. It evaluates its single
 * argument to a string and returns a cached entry if one exists. Otherwise it calls the registry's
 * factory for that name and caches the result only when it is a FunctionValue.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class RequireFunction extends FunctionValue {
    public final Map loaded;
    public final ApiRegistry provider;

    public RequireFunction(ApiRegistry registry) {
        super("require");
        this.loaded = new HashMap();
        this.provider = registry;
    }

    @Override
    public final Value invoke(Scope scope, List list) {
        Value lib;

        // The argument count is checked against 1 before the first element is read.
        Args.checkArgCount("require", 1, list);

        Value argument1 = scope.evaluate( (Value) list.get(0) );
        String arg1 = argument1.asString();
        if (this.loaded.containsKey(arg1)) {
            return (Value) this.loaded.get(arg1);
        }

        ApiRegistry registry = this.provider;
        // A name with no factory yields UNDEFINED; like any non-function result it is not stored,
        // so each such call consults the registry again.
        if (registry.factories.containsKey(arg1)) {
            Callable callable = (Callable) registry.factories.get(arg1);

            try {
                lib = (Value) callable.call();

            } catch (Exception e) {
                String concat;
                String name = String.valueOf(arg1);

                if (name.length() != 0) {
                    concat = "Failed to create API implementation: ".concat(name);
                } else
                    concat = new String("Failed to create API implementation: ");

                throw new IllegalStateException(concat);
            }
        } else {
            lib = Value.UNDEFINED;
        }

        // Only function implementations are cached.
        if (lib instanceof FunctionValue) {
            this.loaded.put(arg1, (FunctionValue) lib);
        }

        return lib;
    }
}
