/*
 * View ids as int constants for findViewById lookups in inflated layouts; an id absent from the
 * layout makes findViewById return null. As compile-time constants, their values are copied into
 * each class that reads them.
 */
package unnamed;

public final class ViewIds4 {
    public static final int about=0x7f0a005b;
    public static final int adView=0x7f0a0007;
    public static final int cancel_button=0x7f0a0033;
    public static final int check_box=0x7f0a0030;
    public static final int date=0x7f0a001f;
    public static final int file_picker_title_container=0x7f0a0020;
    public static final int grid=0x7f0a000c;
    public static final int home_root=0x7f0a000b;
    /**
     * FileListAdapter looks up icon, name, size and date in every file list row.
     */
    public static final int icon=0x7f0a0000;
    public static final int name=0x7f0a001d;
    public static final int ok_button=0x7f0a0032;
    public static final int progress_indicator=0x7f0a0055;
    public static final int secondary=0x7f0a001c;
    public static final int settings=0x7f0a005d;
    public static final int size=0x7f0a001e;
    public static final int sort_alphabetically=0x7f0a0021;
    public static final int sort_by_date=0x7f0a0023;
    public static final int sort_by_size=0x7f0a0022;
    public static final int text1=0x7f0a001b;
    public static final int title_container=0x7f0a0001;
    public static final int title_logo=0x7f0a0002;
    public static final int title_text=0x7f0a0003;
    public static final int web_view=0x7f0a0004;
    public static final int website=0x7f0a005c;
    public static final int extension=0x7f0a0046;
    public static final int filename=0x7f0a0045;
}
