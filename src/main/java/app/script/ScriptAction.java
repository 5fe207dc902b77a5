/*
 * Wraps a script and its argument array as a Rhino ContextAction, so that code holding a Context
 * can run them through the OptRuntime helper, returning null.
 */
package app.script;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.optimizer.OptRuntime;

public final class ScriptAction implements ContextAction {
    public final String[] args;
    public final Script script;

    public ScriptAction(String[] args, Script script) {
        this.args = args;
        this.script = script;
    }

    @Override
    public final Object run(Context context) {
        // The Context passed in by Rhino is handed on with the stored arguments and script.
        OptRuntime._lambda$main$0(args, script, context);
        return null;
    }
}
