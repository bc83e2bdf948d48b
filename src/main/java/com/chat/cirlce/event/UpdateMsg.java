/*
 * Empty class with no fields, constructors or methods of its own.
 */
package com.chat.cirlce.event;

public class UpdateMsg {

}
