/*
 * Declares an empty class with no fields, methods or state.
 */
package cn.elleRo.event;

public class HasNewNotifyEvent {
}
