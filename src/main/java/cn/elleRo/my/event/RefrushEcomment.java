/*
 * Empty event class with no fields, so only its type carries any meaning.
 */
package cn.elleRo.my.event;

public class RefrushEcomment {
    public RefrushEcomment() {
    }
}
