/*
 * Mutable boolean box; objects sharing one instance see each other's writes.
 */
package com.ixvolin.game.kanas;

public class BooleanHolder {
    public boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }
}
