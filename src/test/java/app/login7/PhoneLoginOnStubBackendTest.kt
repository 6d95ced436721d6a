/*
 * Runs phone login through the real root component on a stub backend, reading each confirmation
 * code as the text after the last ": " in the backend's newest log line. The first test signs up a
 * new number and checks that a wrong code is refused and leaves no session. It then confirms with
 * the right code and checks that the app takes the profile's city and that the number now asks for
 * login instead of registration. The second test registers, resets the password by phone, and
 * checks that only the new password signs in.
 */
package app.login7

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di5.ApplicationComponentImpl
import app.ui.sections.CodeType
import app.ui.sections.ConfirmationType
import app.ui.sections.PasswordChangeType
import app.ui.sections.RecoveryChannel
import errors.ErrorType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.network.models.error.ServerException
import stubs.backend.StubBackend

/** The login through the root: phone -> the code the backend logs -> signed in, and the profile's city taken by the app. */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginOnStubBackendTest {

    private val backend = StubBackend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun aNewPhoneSignsUpWithTheLoggedCodeOnlyAndTakesTheProfileCity() = runBlocking {
        val root = ApplicationComponentImpl(ApplicationProvider.getApplicationContext<Application>())
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        // The local city before sign-in, used later to check what the interactor reports about a
        // city change.
        val localCity = root.getLocationInteractor().getLocation().cityOrDefault

        val params = root.postPhoneForConfirmCodeUseCase()("79995550011")
        assertEquals(ConfirmationType.REGISTRATION, params.type)
        val code = backend.log.last().substringAfterLast(": ")
        // The wrong code is the right one plus one, kept to four digits: 1234 gives 1235, and 9999
        // gives 0000.
        val wrong = "%04d".format((code.toInt() + 1) % 10000)
        val refused = assertThrows(ServerException::class.java) {
            runBlocking { root.postCodeConfirmationInteractor()("79995550011", wrong, params.type, CodeType.PHONE) }
        }
        assertEquals(ErrorType.INCORRECT_SMS_CODE, refused.exceptionType)
        // A refused code must not create a session.
        assertThrows(ServerException::class.java) { runBlocking { root.tokenManager().withToken { it } } }

        val changed = root.postCodeConfirmationInteractor()("79995550011", code, params.type, CodeType.PHONE)
        val profileCity = root.profileRepository().loadLocation().city
        assertEquals(profileCity.id, root.cityRepository().loadCity()?.id)
        // The interactor returns true exactly when the profile's city differed from the local one.
        assertEquals(localCity.id != profileCity.id, changed)
        assertEquals(ConfirmationType.AUTH, root.postPhoneForConfirmCodeUseCase()("79995550011").type)
    }

    @Test
    fun aPasswordRestoredByPhoneSignsInAndAWrongOneIsRefused() = runBlocking {
        val root = ApplicationComponentImpl(ApplicationProvider.getApplicationContext<Application>())
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        // A local function, so each call reads the newest log line, which holds the code just
        // sent.
        fun code() = backend.log.last().substringAfterLast(": ")
        root.postPhoneForConfirmCodeUseCase()("79995550044")
        root.postCodeConfirmationInteractor()("79995550044", code(), ConfirmationType.REGISTRATION, CodeType.PHONE)

        val reset = root.postCodeConfirmationByDestinationUseCase()("79995550044", ConfirmationType.PASSWORD_RESET, RecoveryChannel.PHONE)
        // The city was already taken at registration, so confirming the reset code changes nothing
        // and the interactor returns false.
        assertEquals(false, root.postCodeConfirmationInteractor()("79995550044", code(), reset.type, CodeType.PHONE))
        root.changePasswordUseCase()("79995550044", code(), "secret42", "secret42", PasswordChangeType.PHONE)
        // Clearing the tokens ends the session, so the sign-ins below start from none.
        root.tokenManager().clearAll()

        // A password other than the one just set is refused.
        assertThrows(ServerException::class.java) { runBlocking { root.emailSignInInteractor()("79995550044", "secret43") } }
        root.emailSignInInteractor()("79995550044", "secret42")
        // withToken succeeds only with a session, which shows that the sign-in stored tokens.
        root.tokenManager().withToken { it }
        // Unit makes the runBlocking body, and so the test method, return Unit instead of the
        // token.
        Unit
    }
}
