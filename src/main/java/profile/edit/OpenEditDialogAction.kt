/*
 * A marker interface with no members. BaseEditViewModel opens the edit data dialog for actions
 * implementing it.
 */
package profile.edit

interface OpenEditDialogAction
