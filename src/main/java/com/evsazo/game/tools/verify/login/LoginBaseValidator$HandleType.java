/*
 * Declares an enum with two constants, LOGIN and BIND, and no other members.
 */
package com.evsazo.game.tools.verify.login;

public enum LoginBaseValidator$HandleType {
    LOGIN,
    BIND
}
