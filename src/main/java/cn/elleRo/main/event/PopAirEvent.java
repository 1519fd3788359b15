package cn.elleRo.main.event;

/**
 * Has no fields; its type alone is the signal to receivers.
 */
public class PopAirEvent {
}
