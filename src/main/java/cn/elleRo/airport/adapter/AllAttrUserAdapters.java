package cn.elleRo.airport.adapter;

/**
 * The same brand grid as AllAttrUserAdapter, for the second copy of the grid that the projects
 * page keeps in its own layout (the first sits in the list header). Its OnItemClickListener is the
 * inherited AllAttrUserAdapter.OnItemClickListener.
 */
public class AllAttrUserAdapters extends AllAttrUserAdapter {
}
