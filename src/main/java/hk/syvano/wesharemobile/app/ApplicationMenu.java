/*
 * Holds navigation drawer item ids and their title and icon resources, and tells fixed items apart
 * from article category positions.
 */
package hk.syvano.wesharemobile.app;

import hk.syvano.wesharemobile.R;

public final class ApplicationMenu {
    public final static int NAVDRAWER_ITEM_INVALID = -1;
    /**
     * Ids 0 to 4 double as indexes into both resource arrays below, so the arrays must keep this
     * order and length.
     */
    public final static int NAVDRAWER_ITEM_ARTICLE_LIST = 0;
    public final static int NAVDRAWER_ITEM_WHATS_NEW = 1;
    public final static int NAVDRAWER_ITEM_FACEBOOK = 2;
    public final static int NAVDRAWER_ITEM_ABOUT = 3;
    public final static int NAVDRAWER_ITEM_CONTACT_US = 4;

    public final static int NAVDRAWER_ITEM_ARTICLE_CATEGORY_OFFSET = 100;
    public final static int[] NAVDRAWER_TITLE_RES_ID = new int[]{
            R.string.nav_item_article_list,
            R.string.nav_item_whats_new,
            R.string.nav_item_facebook,
            R.string.nav_item_about,
            R.string.nav_item_contact_us,
    };
    public final static int[] NAVDRAWER_ICON_RES_ID = new int[]{
            R.drawable.ic_drawer_news,
            R.drawable.ic_drawer_new,
            R.drawable.ic_drawer_facebook,
            R.drawable.ic_drawer_about,
            R.drawable.ic_drawer_contact,
    };

    /**
     * Positions from 100 up are categories: 100 gives true, while 4 and the invalid -1 give false.
     */
    public static boolean isArticleCategory(int position) {
        return position >= NAVDRAWER_ITEM_ARTICLE_CATEGORY_OFFSET;
    }

}
