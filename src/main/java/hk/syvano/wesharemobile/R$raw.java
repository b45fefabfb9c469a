/*
 * Holds the two raw resource IDs, 0x7F070000 and 0x7F070001, in file order.
 */
package hk.syvano.wesharemobile;

public final class R$raw {
    public static final int article_overview = 2131165184;
    public static final int gtm_analytics = 2131165185;
}
