package bottomsheet

/** Marks a sheet's action that navigates (declared nowhere; the code confirmation's RetryRequested is one). */
interface NavigationAction
