package environment;

import app.api.TextSource;

/** Provides the push-token source (MessagingServiceProviderImpl): a new one on each get(), from the one shared factory. */
public final class TextSourceFactory implements dagger.internal.Provider<TextSource> {

    public static final class SingletonHolder {
        public static final TextSourceFactory instance = new TextSourceFactory();
    }

    @Override
    public TextSource get() {
        return new MessagingServiceProviderImpl();
    }
}
