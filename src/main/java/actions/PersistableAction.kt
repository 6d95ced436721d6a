package actions

/** An action that a screen keeps to repeat it once the sign-in it needed has succeeded. */
interface PersistableAction
