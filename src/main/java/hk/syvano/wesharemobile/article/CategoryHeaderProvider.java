/*
 * Returns the Category that belongs to a given position in a list.
 */
package hk.syvano.wesharemobile.article;

import hk.syvano.wesharemobile.entity.Category;

public interface CategoryHeaderProvider {
    Category getCategory(int position);
}
