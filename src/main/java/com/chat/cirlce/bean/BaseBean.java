/*
 * Serializable base type whose only member fixes serialVersionUID at 1 for Java serialization
 * checks.
 */
package com.chat.cirlce.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
