package com.alipay.sdk.app;

/** The test side of the Alipay stand-in: whether its user pays the orders the app hands to PayTask. */
public final class AlipayPayer {

    private AlipayPayer() {
    }

    public static void pays(boolean pays) {
        PayTask.paid = pays;
    }
}
