/*
 * Stateless checks for phone, email and name input, plus phone cleanup and login masking;
 * isValidPhone relies on normalizePhone running before its pattern check.
 */
package app.core

import android.util.Patterns

public object Validators {

    /**
     * Searched with containsMatchIn after cleanup, needing a 7 and ten digits at the end, so "+7
     * (900) 000-00-00" becomes 79000000000 and passes.
     */
    private val PHONE_PATTERN = Regex("7\\d{10}$")
    private val NAME_PATTERN = Regex("[\u0410-\u042F\u0401\u00CB\u0430-\u044F\u0451\u00EBA-Za-z-]*$")

    /** The name pattern, matched against a whole trimmed name (the recipient sheet). */
    public val namePattern: Regex get() = NAME_PATTERN

    public fun isValidPhone(phone: String?): Boolean {
        if (phone.isNullOrBlank()) return false
        val cleaned = normalizePhone(phone)
        return PHONE_PATTERN.containsMatchIn(cleaned)
    }

    public fun normalizePhone(phone: String): String = buildString {
        for (char in phone) {
            if (char !in "+-() ") append(char)
        }
    }

    public fun isValidEmail(email: String?): Boolean {
        // Blank or null counts as valid, as in isValidName; otherwise the trimmed text must match
        // in full.
        if (email.isNullOrBlank()) return true
        return Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
    }

    public fun isValidName(name: String?): Boolean {
        if (name.isNullOrEmpty() || name.isBlank()) return true
        return NAME_PATTERN.matches(name.trim())
    }

    public fun maskLogin(login: String): String {
        val isEmail = login.contains("@")
        // Text without @ keeps three characters, so "12" becomes "12***".
        return if (isEmail) login else login.take(3) + "***"
    }
}
