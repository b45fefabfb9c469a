/*
 * Holds the four menu resource IDs, type byte 0x10, entries 0x00 to 0x03 in file order.
 */
package hk.syvano.wesharemobile;

public final class R$menu {
    public static final int article_detail = 2131755008;
    public static final int article_list = 2131755009;
    public static final int global = 2131755010;
    public static final int search = 2131755011;
}
