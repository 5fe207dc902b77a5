/*
 * Adapts a shell Global to Rhino's ContextAction: when run with a Context, it initializes that
 * Global against it and returns null.
 */
package app.shell;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.tools.shell.Global;

public final class ShellAction implements ContextAction {
    public final Global global;

    public ShellAction(Global global) {
        this.global = global;
    }

    @Override
    public final Object run(Context context) {
        global.init(context);
        return null;
    }
}
