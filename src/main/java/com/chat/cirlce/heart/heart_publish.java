/*
 * Empty class declaring no fields or methods beyond those of Object.
 */
package com.chat.cirlce.heart;

public class heart_publish {

}
