/*
 * Generic callbacks that pass the reply or failure text together with the request's HTTPSTATUS
 * tag, so one view can tell its requests apart.
 */
package com.chat.cirlce.mvp.View;

import com.chat.cirlce.api.Constants;

public interface MeView extends IView {

    void Success(String success, Constants.HTTPSTATUS httpstatus);

    void Fail(String failMsg, Constants.HTTPSTATUS httpStatus);

}
