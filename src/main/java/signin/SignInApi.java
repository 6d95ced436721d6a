/*
 * Static holder for the sign-in Api definition, built once at class load from a client key and the
 * SignInClientBuilder that is also exposed as optionsBuilder.
 */
package signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class SignInApi {
    public static final SignInClientBuilder optionsBuilder;
    public static final Api API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        new Api.ClientKey<>();
        optionsBuilder = new SignInClientBuilder();
        new SignInClientFactory();
        new Scope(1, "profile");
        new Scope(1, "email");
        API = new Api<>("SignIn.API", optionsBuilder, clientKey);
    }
}
