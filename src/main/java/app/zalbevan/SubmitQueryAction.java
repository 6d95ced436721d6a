/*
 * Sends the captured query string to onQuery as a DebugPanelAction.EnvironmentChanged event, then
 * sets loadingState to false.
 */
package app.zalbevan;

import androidx.compose.runtime.MutableState;

import app.config.ConfigOverride;

import app.debug.DebugPanelAction;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SubmitQueryAction implements Function0 {
    public final Function1 onQuery;
    public final String query;
    public final MutableState loadingState;

    public SubmitQueryAction(Function1 onQuery, String query, MutableState loadingState) {
        this.onQuery = onQuery;
        this.query = query;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        // The event is sent before loadingState is reset, so the handler runs while the state
        // still holds its old value. A handler that throws leaves the state unchanged.
        DebugPanelAction.EnvironmentChanged action = new DebugPanelAction.EnvironmentChanged(query);
        onQuery.invoke(action);
        ConfigOverride.ApiOverride defaultApi = ApiSelectorScreen.DEFAULT_API;
        Boolean falseValue = Boolean.FALSE;
        loadingState.setValue(falseValue);
        return Unit.INSTANCE;
    }
}
