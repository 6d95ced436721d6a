/*
 * Api client contract for sign-in: connect, sign in with callbacks, save an account with a default
 * flag, and clear it.
 */
package signin;

import com.google.android.gms.common.api.Api;

import internal.AccountAccessor;

import signinimpl.SignInCallbacks;

public interface SignInClient extends Api.Client {
    void saveAccount(AccountAccessor accessor, boolean isDefault);

    void connect();

    void signIn(SignInCallbacks callbacks);

    void clearAccount();
}
