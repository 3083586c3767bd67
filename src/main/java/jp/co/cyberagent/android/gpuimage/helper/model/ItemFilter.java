/*
 * Holds a changeable pairing of a MagicFilterType with an int alpha value, which callers read and
 * replace through plain getters and setters.
 */
package jp.co.cyberagent.android.gpuimage.helper.model;

import jp.co.cyberagent.android.gpuimage.helper.MagicFilterType;

public class ItemFilter {

    /**
     * Stays at 100 when the one-argument constructor is used; neither the constructor nor the
     * setter checks the range of the value passed in.
     */
    private int alphaFilter = 100;
    private MagicFilterType filterType;

    public ItemFilter(MagicFilterType filterType) {
        this.filterType = filterType;
    }

    public ItemFilter(MagicFilterType filterType, int alphaFilter) {
        this.filterType = filterType;
        this.alphaFilter = alphaFilter;
    }

    public int getAlphaFilter() {
        return alphaFilter;
    }

    public void setAlphaFilter(int alphaFilter) {
        this.alphaFilter = alphaFilter;
    }

    public MagicFilterType getFilterType() {
        return filterType;
    }

    public void setFilterType(MagicFilterType filterType) {
        this.filterType = filterType;
    }
}
