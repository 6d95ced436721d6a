/*
 * Stores the arguments of PrivacyPolicyLinks.appendLink so that each invoke call replays it with
 * the value argument cast to i_2; the second argument is ignored.
 */
package app.agreement;

import D0.J_2;

import S0.b_2;

import Y.i_2;

import a8.p_2;

import ru.teldevex.petshop.network.models.type.ContentBlockType;

public final class PrivacyPolicyBlockContent implements p_2 {

    public final b_2.a_2 owner;
    public final ContentBlockType blockType;
    public final String title;
    public final int changedBits;

    public PrivacyPolicyBlockContent(b_2.a_2 owner, String title, ContentBlockType blockType, int changedBits) {
        this.owner = owner;
        this.title = title;
        this.blockType = blockType;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object value, Object changed) {
        // Bit 0 is always set first, so a changedBits of 4 reaches J_2.g as 5.
        int changed1 = J_2.g(changedBits | 1);
        PrivacyPolicyLinks.appendLink(owner, title, blockType, (i_2) value, changed1);
        return N7.p_2.a;
    }
}
