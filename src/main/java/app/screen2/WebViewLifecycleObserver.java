package app.screen2;

import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

// Modèle de délégation onStateChanged(LifecycleOwner, Lifecycle.Event)
// Cas concrete : bridge Lifecycle -> action native (onResume, onPause)

public final class WebViewLifecycleObserver implements LifecycleEventObserver {
  public final WebView webView;

  public WebViewLifecycleObserver(WebView webView) { this.webView = webView; }

  @Override
  public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
    // The switch relies on the declaration order of Lifecycle.Event; every event other than these
    // two is ignored.
    switch (event.ordinal()) { case 2: { webView.onResume(); return; }
      case 3: { webView.onPause(); return; } }
    // ordinal() : 2 = ON_RESUME, 3 = ON_PAUSE
  }
}
