/*
 * Keeps a JSON copy of the profile through profileStorable and fetches profile, recipient and
 * address data from profileApi. saveProfile and getSavedProfile each build a Moshi adapter for
 * ProfileResponse and run on Dispatchers.IO, so the JSON work stays off the caller's thread. The
 * network calls either take userUuid directly or get it from the lambda passed to
 * tokenManager.withToken.
 */
package app.profile3

import auth.TokenManager
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import petshop.network.api.StockChecker
import ru.teldevex.petshop.network.models.response.ProfileResponse
import ru.teldevex.roboswag.core.observables.storable.b_2

class ProfileInfoRepository(
    private val profileStorable: b_2<String, String, String>,
    private val profileApi: StockChecker,
    private val tokenManager: TokenManager,
    private val moshi: Moshi
) {

    suspend fun saveProfile(profileInfo: ProfileResponse?) = withContext(Dispatchers.IO) {
        profileStorable.b(
            moshi.adapter(ProfileResponse::class.java).toJson(profileInfo)
        )
    }

    suspend fun getSavedProfile(): ProfileResponse? = withContext(Dispatchers.IO) {
        // When profileStorable.a() gives null, let is skipped and the method returns null without
        // touching Moshi.
        profileStorable.a()?.let { savedProfileInfo ->
            moshi.adapter(ProfileResponse::class.java).fromJson(savedProfileInfo)
        }
    }

    suspend fun getProfileInfo() = tokenManager.withToken { userUuid -> profileApi.getProfileInfo(
        uuid = userUuid
    ) }

    suspend fun getProfileRecipients(userUuid: String) = profileApi.getProfileRecipients(
        uuid = userUuid
    )

    suspend fun getRecipients() = tokenManager.withToken { userUuid -> getProfileRecipients(userUuid) }

    suspend fun getProfileAddresses() = tokenManager.withToken { userUuid -> profileApi.getProfileAddresses(
        uuid = userUuid
    ) }
}
