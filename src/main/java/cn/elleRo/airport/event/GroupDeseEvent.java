/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package cn.elleRo.airport.event;

public
class GroupDeseEvent {
}
