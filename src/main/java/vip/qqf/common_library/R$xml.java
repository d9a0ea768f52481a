/*
 * Holds int constants that identify XML resources, one per named entry, so other code can refer to
 * each resource by field name.
 */
package vip.qqf.common_library;

public final class R$xml {

    /**
     * The private constructor keeps this constants holder from being instantiated, since every
     * member is static.
     */
    private R$xml() {

    }

    /**
     * Each value is a compile-time constant, so classes that reference it may inline it; changing
     * a value here means recompiling them.
     */
    public static final int anythink_bk_gdt_file_path = 2131886080;

    public static final int anythink_bk_tt_file_path = 2131886081;

    public static final int anythink_file_paths = 2131886082;

    public static final int bd_file_paths = 2131886083;

    public static final int csj_file_paths = 2131886084;

    public static final int gdt_file_path = 2131886085;

    public static final int gdt_file_paths = 2131886086;

    public static final int ksad_file_paths = 2131886087;

    public static final int ksad_wallpaper = 2131886088;

    public static final int mb_provider_paths = 2131886089;

    public static final int network_security_config = 2131886090;

    public static final int preview_wallpaper = 2131886091;

    /**
     * Values rise by one per field, except that one value is skipped before this field and another
     * before sdk_file_paths.
     */
    public static final int qfq_file_paths = 2131886093;

    public static final int sdk_file_paths = 2131886095;

    public static final int standalone_badge = 2131886096;

    public static final int standalone_badge_gravity_bottom_end = 2131886097;

    public static final int standalone_badge_gravity_bottom_start = 2131886098;

    public static final int standalone_badge_gravity_top_start = 2131886099;

    public static final int standalone_badge_offset = 2131886100;

    public static final int util_code_provider_paths = 2131886101;
}
