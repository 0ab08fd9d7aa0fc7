package me.lordania.manager;

/**
 * OpType - Player Type
 * Enum to handle op checks
 *
 */
public enum OpType {
    /**
     * Only ALLOWED players may be toggled by /op.
     */
    ALLOWED, //Is allowed op
    LISTED; //Shouldn't be allowed op
}
