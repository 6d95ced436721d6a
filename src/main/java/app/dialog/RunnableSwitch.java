/*
 * Runs one of two kinds of stored action: kind 0 calls onAction on an IdentifiedAction, and any
 * other kind invokes a Function0.
 */
package app.dialog;

import app.inputs.IdentifiedAction;

import kotlin.jvm.functions.Function0;

public final class RunnableSwitch implements Runnable {

    public final int kind;
    public final Object target;

    public RunnableSwitch(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int k = this.kind;
        Object t = this.target;
        switch (k) {
            case 0:
                IdentifiedAction action = (IdentifiedAction) t;
                // A null IdentifiedAction makes run do nothing; only this branch checks the target
                // for null.
                if (action != null) {
                    action.onAction();
                }
                return;
            default:
                Function0 action1 = (Function0) t;
                action1.invoke();
        }
    }
}
