/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package cn.elleRo.airport.event;

public class InitiateEvent {

}
