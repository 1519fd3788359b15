/*
 * Callback pair for getAllGrade: an error message or the full grade list.
 */
package cn.elleRo.my.result;

public interface AllGradeView {
    void onErgRAD(String msg);
    void onSucGrad(AllGradeResult allGradeResult);
}
