/*
 * A marker interface with no members, used only to match actions by their type.
 */
package profile.edit

interface RequestLocationAction
