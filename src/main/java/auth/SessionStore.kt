package auth

import android.content.SharedPreferences
import java.security.MessageDigest
import app.domain.profile.IsUserAuthorizedInteractor
import app.profile3.ProfileInfoRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map

/** Who the session's tokens belong to: [userId] is a SHA-256 of the signed-in user's phone (the profile's; no phone goes to crash reports), "" for a guest. */
data class Session(val userId: String)

/**
 * The signed-in user's session. Every write of the stored tokens (a sign-in or sign-up, a logout (it drops
 * them), a renewal, the tokens dropped on an unauthorised answer) may change it; [session] tells whose it is then.
 */
class SessionStore(
    private val preferences: SharedPreferences,
    private val isUserAuthorizedInteractor: IsUserAuthorizedInteractor,
    private val profileInfoRepository: ProfileInfoRepository
) {

    /** The session again each time the stored refresh token (the last token a save writes) changes. */
    fun session(): Flow<Session> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == REFRESH_TOKEN) trySend(Unit)
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.map { currentSession() }

    /**
     * Without valid tokens the session is a guest's. Otherwise it is the user of the profile the server gives for the
     * tokens (a guest pair's profile has no phone); the saved profile when the server can't be asked.
     */
    suspend fun currentSession(): Session {
        if (!isUserAuthorizedInteractor()) return Session("")
        val profile = try {
            profileInfoRepository.getProfileInfo()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            profileInfoRepository.getSavedProfile()
        }
        val phone = profile?.phone?.takeIf { it.isNotEmpty() } ?: return Session("")
        return Session(MessageDigest.getInstance("SHA-256").digest(phone.toByteArray()).joinToString("") { "%02x".format(it) })
    }

    private companion object {
        /** The refresh token's key in the preferences (the root's RefreshTokenRepository). */
        const val REFRESH_TOKEN = "REFRESH_TOKEN"
    }
}
