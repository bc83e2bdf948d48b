/*
 * Holds no fields or methods, so receivers can act only on its type.
 */
package com.chat.cirlce.wxapi;

public class WeChatPayFailedEvent {
}
