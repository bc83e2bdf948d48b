/*
 * An empty marker interface with no methods; every other view interface shown here extends it.
 */
package com.chat.cirlce.mvp.View;

public interface IView {

}
