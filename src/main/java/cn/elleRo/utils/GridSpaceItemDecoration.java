package cn.elleRo.utils;

/**
 * The same grid gaps as GridSpacingItemDecoration, under the name one screen uses.
 */
public class GridSpaceItemDecoration extends GridSpacingItemDecoration {

    public GridSpaceItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
