/*
 * Holds the two integer resource IDs, 0x7F0D0000 and 0x7F0D0001, in file order.
 */
package hk.syvano.wesharemobile;

public final class R$integer {
    public static final int abc_max_action_buttons = 2131558400;
    public static final int google_play_services_version = 2131558401;
}
