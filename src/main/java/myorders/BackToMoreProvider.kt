package myorders

import navigation.Navigator

/**
 * Supplies the navigator used to return to the More screen.
 */
public interface BackToMoreProvider {
    public val navigator: Navigator
}
