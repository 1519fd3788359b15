/*
 * An empty class with no fields or methods of its own.
 */
package cn.elleRo.pay.event;

public class RatingbarEvent {
}
