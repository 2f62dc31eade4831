/*
 * Holds the type string shared by message entity subclasses.
 */
package com.evsazo.game.busibase.bean.nim;

public class BaseEntity {

    public String type;


}
