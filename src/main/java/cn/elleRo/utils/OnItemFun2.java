package cn.elleRo.utils;

/**
 * Click callback of a list row with two values (usually the item and its position).
 */
public interface OnItemFun2<A, B> {

    void click(A a, B b);
}
