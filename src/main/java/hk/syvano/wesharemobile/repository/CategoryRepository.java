/*
 * Holds a fixed, in-memory set of article categories, each with a label and a colour, built once
 * when the class loads. The static initializer fills the ordered list and then indexes it by name.
 * findAll therefore keeps the order in which the categories were added, and findByName looks a
 * category up by name.
 */
package hk.syvano.wesharemobile.repository;

import android.graphics.Color;

import hk.syvano.wesharemobile.entity.Category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryRepository {
    private static List<Category> categories = new ArrayList<Category>();
    private static Map<String, Category> categoryMap;

    static {
        // we have hardcoded these categories
        categories.add(new Category("editor", "\u7126\u9ede", Color.rgb(242, 142, 32)));
        categories.add(new Category("cosmetology", "美容", Color.rgb(255, 149, 234)));
        categories.add(new Category("food", "飲食", Color.rgb(246, 201, 11)));
        categories.add(new Category("travel", "旅遊", Color.rgb(191, 148, 255)));
        categories.add(new Category("parenting", "親子", Color.rgb(253, 91, 190)));
        categories.add(new Category("digital", "數碼", Color.rgb(45, 177, 211)));
        categories.add(new Category("life", "生活", Color.rgb(111, 185, 51)));
        categories.add(new Category("taiwan", "台灣館", Color.rgb(96, 87, 249)));

        // Must run after the last add, because the map is a one-time snapshot of the list and
        // entries added later would be missing from findByName.
        buildCategoryMap();
    }

    private static void buildCategoryMap() {
        categoryMap = new HashMap<String, Category>(categories.size());
        for (Category c : categories) {
            categoryMap.put(c.getName(), c);
        }
    }

    /**
     * Returns the class's own list instance, so every caller sees the same object.
     */
    public static List<Category> findAll() {
        return categories;
    }

    /**
     * Unknown names, and null, give null; if two categories shared a name, the later one would
     * win.
     */
    public static Category findByName(String name) {
        if (categoryMap.containsKey(name)) {
            return categoryMap.get(name);
        } else {
            return null;
        }
    }
}
