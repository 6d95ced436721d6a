/*
 * Single yes-or-no query that implementers answer to report whether something is enabled.
 */
package app.common.checks;

public interface EnabledCheck {
    boolean isEnabled();
}
