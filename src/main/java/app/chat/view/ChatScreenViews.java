/*
 * Holds direct references to the views of a chat-style screen: a RecyclerView, two
 * MaterialButtons, an ImageView, a TextView, an EditText and a LinearLayout, all reached through
 * final fields.
 */
package app.chat.view;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ChatScreenViews implements ViewBinding {
    public final RecyclerView recyclerView;
    public final MaterialButton cancelButton;
    public final ImageView imageView;
    public final MaterialButton sendButton;
    public final TextView statusText;
    public final EditText editText;
    public final LinearLayout container;

    /**
     * Stores each view exactly as given, with no null checks. The two MaterialButtons are told
     * apart only by argument position, with cancelButton before sendButton.
     */
    public ChatScreenViews(RecyclerView recyclerView, MaterialButton cancelButton, ImageView imageView, MaterialButton sendButton, TextView statusText, EditText editText, LinearLayout container) {
        this.recyclerView = recyclerView;
        this.cancelButton = cancelButton;
        this.imageView = imageView;
        this.sendButton = sendButton;
        this.statusText = statusText;
        this.editText = editText;
        this.container = container;
    }
}
