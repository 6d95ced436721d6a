package app.di4;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

// Modèle de délégation verify(String, SSLSession)

public final class TrustAllHostnameVerifier implements HostnameVerifier {
  @Override
  public boolean verify(String hostname, SSLSession session) {
    // A null hostname or session is rejected without calling the default verifier.
    if (hostname == null || session == null) {
      return false;
    }
    // Délègue la vérification au vérificateur par défaut de la plateforme
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
  }
}
