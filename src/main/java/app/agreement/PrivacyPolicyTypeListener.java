/*
 * Handles a click on an int value: repository.c is queried with that value as both arguments, and
 * a returned block's d string is parsed as a ContentBlockType and sent to onNavigate wrapped in
 * ContentBlockEvent.OnLinkClick.
 */
package app.agreement;

import K0.S1_2;

import N7.p_2;

import O7.x_2;

import S0.b_2;

import a8.l_2;

import app.events3.ContentBlockEvent;

import app.util.Strings;

import ru.teldevex.petshop.network.models.type.ContentBlockType;

public final class PrivacyPolicyTypeListener implements l_2 {

    public final b_2 repository;
    public final S1_2 loadingIndicator;
    public final l_2 onNavigate;

    public PrivacyPolicyTypeListener(
        b_2 repository,
        S1_2 loadingIndicator,
        l_2 onNavigate
    ) {
        this.repository = repository;
        this.loadingIndicator = loadingIndicator;
        this.onNavigate = onNavigate;
    }

    @Override
    public Object invoke(Object value) {
        int typeId = (int) value;
        // Only the first annotation at the clicked offset is handled.
        b_2.b_3 block = x_2.g0(repository.c(typeId, typeId));
        if (block != null) {
            String typeName = block.d;
            try {
                // Null is allowed here; b() runs before parsing, so it also runs for names that
                // then fail to parse.
                if (loadingIndicator != null) {
                    loadingIndicator.b();
                }
                // valueOf needs the exact constant name; an unknown name throws
                // IllegalArgumentException, which is handled below without navigating.
                ContentBlockType type = ContentBlockType.valueOf(typeName);
                onNavigate.invoke(new ContentBlockEvent.OnLinkClick(type));
            } catch (IllegalArgumentException e) {
                tm.a_2.a.b(Strings.concat("PrivacyPolicyNavArgs.Type does not contains value: ", typeName), e);
            }
        }
        return p_2.a;
    }
}
