/*
 * Evaluates the logical commands AND, NOT and OR, which the constructor registers in the commands
 * list. apply chooses the branch from the ordinal of the command named by str and evaluates
 * operands through the scope. AND and OR short-circuit, returning the first operand's own value
 * when it decides the result, while NOT always returns a new BooleanValue.
 */
package unnamed;

import com.google.android.gms.internal.measurement.b;

import java.util.List;

public final class LogicalOperatorsFunction extends FunctionBase {
    public LogicalOperatorsFunction() {
        b andCommand = b.AND;
        this.commands.add(andCommand);
        b notCommand = b.NOT;
        this.commands.add(notCommand);
        b orCommand = b.OR;
        this.commands.add(orCommand);
    }

    @Override
    public final Value apply(String str, Scope scope, List list) {
        b defaultCommand = b.ADD;
        int ordinal = CommandUtils.commandOf(str).ordinal();
        // The branches for ordinals 1, 47 and 50 check argument counts under the labels AND, NOT
        // and OR respectively.
        if (ordinal == 1) {
            b andCommand = b.AND;
            CommandUtils.checkArgCount("AND", 2, list);
            Value result = scope.evaluate((Value) list.get(0));
            // A falsy first operand is returned as is, and the second operand is never evaluated.
            if (!result.isTruthy()) {
                return result;
            }
            return scope.evaluate((Value) list.get(1));
        } else if (ordinal == 47) {
            b notCommand = b.NOT;
            CommandUtils.checkArgCount("NOT", 1, list);
            Value result = scope.evaluate((Value) list.get(0));
            // The result is always a BooleanValue, even when the operand is some other kind of
            // value.
            return new BooleanValue(!result.isTruthy());
        } else if (ordinal == 50) {
            b orCommand = b.OR;
            CommandUtils.checkArgCount("", 2, list);
            Value result = scope.evaluate((Value) list.get(0));
            // A truthy first operand is returned as is, and the second operand is never evaluated.
            if (result.isTruthy()) {
                return result;
            }
            return scope.evaluate((Value) list.get(1));
        } else {
            unsupportedCommand(str);
            // Ends the branch. If unsupportedCommand returns normally, this raises a
            // NullPointerException.
            throw null;
        }
    }
}
