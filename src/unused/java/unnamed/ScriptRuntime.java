/*
 * Sets up a script interpreter with a global scope, a child scope and a module registry, then runs
 * statements one at a time and returns the last result.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.Callable;

public final class ScriptRuntime {
    public final Interpreter options;
    public final Scope globalScope;
    public final Scope scope;
    public final ModuleRegistry registry;

    public ScriptRuntime() {
        this.options = new Interpreter(28);
        this.globalScope = new Scope(null, this.options);
        this.scope = this.globalScope.child();
        this.registry = new ModuleRegistry(1);

        // The registry must exist before "require" is defined because RequireFunction takes it;
        // "internal.platform" is then given a factory that makes a new PlatformModule.
        this.globalScope.define("require", new RequireFunction(this.registry));
        Callable factory = PlatformModule::new;
        ((Map) this.registry.factories).put("internal.platform", factory);

        this.globalScope.define("runtime.counter", new NumberValue(0d));
    }

    public final ScriptValue executeStatements(Scope scope, Statement... statements) {
        ScriptValue result = ScriptValue.UNDEFINED;
        for (Statement statement : statements) {
            result = StatementConverter.convert(statement);
            ScopeValidator.check(this.globalScope);
            // Only unevaluated calls and blocks are evaluated in the given scope; other results
            // are kept as converted. With no statements, UNDEFINED is returned.
            if (result instanceof UnevaluatedCall || result instanceof UnevaluatedBlock) {
                result = this.options.evaluate(scope, result);
            }
        }

        return result;
    }
}
