package di3;

import app.base.viewmodel.StringResources;
import chat.OnlineChatFragment;
import ru.teldevex.petshop.feature_call_center.R;
import ui.popupmenu.PopupMenuHelper;

/**
 * The online chat's component, built by OnlineChatFragment.compute() from the app component: it
 * gives the fragment the chat widget's key (a string resource) and the popup-menu helper.
 */
public final class ChatComponent {
    public final StringResources stringResources;
    public final AppComponent appComponent;

    public ChatComponent(StringResources stringResources, AppComponent appComponent) {
        this.stringResources = stringResources;
        this.appComponent = appComponent;
    }

    public final void inject(OnlineChatFragment fragment) {
        fragment.jivoChatKey = appComponent.getContext().getString(R.string.jivo_chat_key);
        fragment.popupManager = PopupMenuHelper.INSTANCE;
    }
}
