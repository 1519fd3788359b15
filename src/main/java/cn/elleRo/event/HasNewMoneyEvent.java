package cn.elleRo.event;

/**
 * Has no fields; its type alone tells subscribers that the balance changed.
 */
public class HasNewMoneyEvent {
}
